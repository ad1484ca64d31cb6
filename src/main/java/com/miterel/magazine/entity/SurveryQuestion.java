/*
 * Carries one submitted survey answer: the survey id, qUserAccount and qUserName, a Timestamp with
 * a matching display string, ten int scores in course, teacher and server groups, three notes and
 * two date strings. Three argument constructors differ only in whether they set qid and qpass, and
 * the no-argument one leaves every field at its default. Each field has one getter and one setter,
 * with no checks, conversion or derived values.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;
import java.sql.Timestamp;

public class SurveryQuestion implements Serializable{
	
	/**
	 * Defaults to 0 unless the 21- or 22-argument constructor or setQid supplies it.
	 */
	private int qid;
	private int surveyId;
	private String qUserAccount;
	private String qUserName;
	/**
	 * Filled only by the full 22-argument constructor or by setQpass; objects built any other way
	 * keep it null.
	 */
	private String qpass;
	/**
	 * qTime and qDisTime sit side by side with no conversion between them, so changing one never
	 * updates the other.
	 */
	private Timestamp qTime;
	private String qDisTime;
	/**
	 * The ten score fields are plain ints with no range check: a value such as -1 or 100 is kept
	 * as passed, and an unset score reads as 0, the same as a real score of 0.
	 */
	private int course01;
	private int course02;
	private int course03;
	private int teacher01;
	private int teacher02;
	private int teacher03;
	private int teacher04;
	private int teacher05;
	private int server01;
	private int server02;
	private String note01;
	private String note02;
	private String note03;
	/**
	 * sendDate01 and snedDate02 are free strings with no date format enforced, and the accessors
	 * keep the snedDate02 spelling, so callers must use getSnedDate02 and setSnedDate02.
	 */
	private String sendDate01;
	private String snedDate02;
	public SurveryQuestion() {
		super();
	}
	
	/**
	 * Sets every field, with parameters in field order, so the String qpass sits between qUserName
	 * and the Timestamp qTime.
	 */
	public SurveryQuestion(int qid, int surveyId, String qUserAccount,
			String qUserName, String qpass, Timestamp qTime, String qDisTime,
			int course01, int course02, int course03, int teacher01,
			int teacher02, int teacher03, int teacher04, int teacher05,
			int server01, int server02, String note01, String note02,
			String note03, String sendDate01, String snedDate02) {
		super();
		this.qid = qid;
		this.surveyId = surveyId;
		this.qUserAccount = qUserAccount;
		this.qUserName = qUserName;
		this.qpass = qpass;
		this.qTime = qTime;
		this.qDisTime = qDisTime;
		this.course01 = course01;
		this.course02 = course02;
		this.course03 = course03;
		this.teacher01 = teacher01;
		this.teacher02 = teacher02;
		this.teacher03 = teacher03;
		this.teacher04 = teacher04;
		this.teacher05 = teacher05;
		this.server01 = server01;
		this.server02 = server02;
		this.note01 = note01;
		this.note02 = note02;
		this.note03 = note03;
		this.sendDate01 = sendDate01;
		this.snedDate02 = snedDate02;
	}

	/**
	 * Leaves qid at 0 and qpass null; this 20-argument form and the 21-argument one both begin
	 * with an int, and Java tells them apart by argument count.
	 */
	public SurveryQuestion(int surveyId, String qUserAccount, String qUserName,
			Timestamp qTime, String qDisTime, int course01, int course02,
			int course03, int teacher01, int teacher02, int teacher03,
			int teacher04, int teacher05, int server01, int server02,
			String note01, String note02, String note03, String sendDate01,
			String snedDate02) {
		super();
		this.surveyId = surveyId;
		this.qUserAccount = qUserAccount;
		this.qUserName = qUserName;
		this.qTime = qTime;
		this.qDisTime = qDisTime;
		this.course01 = course01;
		this.course02 = course02;
		this.course03 = course03;
		this.teacher01 = teacher01;
		this.teacher02 = teacher02;
		this.teacher03 = teacher03;
		this.teacher04 = teacher04;
		this.teacher05 = teacher05;
		this.server01 = server01;
		this.server02 = server02;
		this.note01 = note01;
		this.note02 = note02;
		this.note03 = note03;
		this.sendDate01 = sendDate01;
		this.snedDate02 = snedDate02;
	}

	/**
	 * Sets qid but leaves qpass null. From the sixth argument on, every value sits one place
	 * earlier than in the 22-argument form, and a null there compiles in either form, so a call
	 * written for one shape but sent to the other shifts the values.
	 */
	public SurveryQuestion(int qid, int surveyId, String qUserAccount,
			String qUserName, Timestamp qTime, String qDisTime, int course01,
			int course02, int course03, int teacher01, int teacher02,
			int teacher03, int teacher04, int teacher05, int server01,
			int server02, String note01, String note02, String note03,
			String sendDate01, String snedDate02) {
		super();
		this.qid = qid;
		this.surveyId = surveyId;
		this.qUserAccount = qUserAccount;
		this.qUserName = qUserName;
		this.qTime = qTime;
		this.qDisTime = qDisTime;
		this.course01 = course01;
		this.course02 = course02;
		this.course03 = course03;
		this.teacher01 = teacher01;
		this.teacher02 = teacher02;
		this.teacher03 = teacher03;
		this.teacher04 = teacher04;
		this.teacher05 = teacher05;
		this.server01 = server01;
		this.server02 = server02;
		this.note01 = note01;
		this.note02 = note02;
		this.note03 = note03;
		this.sendDate01 = sendDate01;
		this.snedDate02 = snedDate02;
	}

	public int getQid() {
		return qid;
	}

	public void setQid(int qid) {
		this.qid = qid;
	}

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public String getqUserAccount() {
		return qUserAccount;
	}

	public void setqUserAccount(String qUserAccount) {
		this.qUserAccount = qUserAccount;
	}

	public String getqUserName() {
		return qUserName;
	}

	public void setqUserName(String qUserName) {
		this.qUserName = qUserName;
	}

	public Timestamp getqTime() {
		return qTime;
	}

	public void setqTime(Timestamp qTime) {
		this.qTime = qTime;
	}

	public String getqDisTime() {
		return qDisTime;
	}

	public void setqDisTime(String qDisTime) {
		this.qDisTime = qDisTime;
	}

	public int getCourse01() {
		return course01;
	}

	public void setCourse01(int course01) {
		this.course01 = course01;
	}

	public int getCourse02() {
		return course02;
	}

	public void setCourse02(int course02) {
		this.course02 = course02;
	}

	public int getCourse03() {
		return course03;
	}

	public void setCourse03(int course03) {
		this.course03 = course03;
	}

	public int getTeacher01() {
		return teacher01;
	}

	public void setTeacher01(int teacher01) {
		this.teacher01 = teacher01;
	}

	public int getTeacher02() {
		return teacher02;
	}

	public void setTeacher02(int teacher02) {
		this.teacher02 = teacher02;
	}

	public int getTeacher03() {
		return teacher03;
	}

	public void setTeacher03(int teacher03) {
		this.teacher03 = teacher03;
	}

	public int getTeacher04() {
		return teacher04;
	}

	public void setTeacher04(int teacher04) {
		this.teacher04 = teacher04;
	}

	public int getTeacher05() {
		return teacher05;
	}

	public void setTeacher05(int teacher05) {
		this.teacher05 = teacher05;
	}

	public int getServer01() {
		return server01;
	}

	public void setServer01(int server01) {
		this.server01 = server01;
	}

	public int getServer02() {
		return server02;
	}

	public void setServer02(int server02) {
		this.server02 = server02;
	}

	public String getNote01() {
		return note01;
	}

	public void setNote01(String note01) {
		this.note01 = note01;
	}

	public String getNote02() {
		return note02;
	}

	public void setNote02(String note02) {
		this.note02 = note02;
	}

	public String getNote03() {
		return note03;
	}

	public void setNote03(String note03) {
		this.note03 = note03;
	}

	public String getSendDate01() {
		return sendDate01;
	}

	public void setSendDate01(String sendDate01) {
		this.sendDate01 = sendDate01;
	}

	public String getSnedDate02() {
		return snedDate02;
	}

	public void setSnedDate02(String snedDate02) {
		this.snedDate02 = snedDate02;
	}

	/**
	 * These accessors are the only way to change qpass after construction; the full constructor is
	 * the only other path that sets it.
	 */
	public String getQpass() {
		return qpass;
	}

	public void setQpass(String qpass) {
		this.qpass = qpass;
	}

}
