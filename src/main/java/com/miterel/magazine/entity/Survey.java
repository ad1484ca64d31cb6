/*
 * Describes one survey: several descriptive strings, a sumPeople count, start and end date
 * strings, who added it and when, the innerCode and outCode strings and a comId number. The two
 * constructors differ in that the shorter one leaves surveyId at 0 and disTime null. There is no
 * no-argument constructor, so every Survey comes from one of these two. After that, each field has
 * one getter and one setter with no checks.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;
import java.sql.Timestamp;

public class Survey implements Serializable{
	
	private int surveyId;
	private String surveyBank;
	private String surveyBrabch;
	private String surveyGangWei;
	private String surveyProvince;
	private String surveyTeacher;
	private String surveyName;
	/**
	 * A plain int with no lower bound; 0 or a negative value is kept as passed.
	 */
	private int sumPeople;
	/**
	 * startDate and endDate are free strings; nothing parses them or checks that the start comes
	 * before the end.
	 */
	private String startDate;
	private String endDate;
	private String addUserAccount;
	private String addUserName;
	/**
	 * addTime and disTime are stored separately, and the shorter constructor sets addTime but not
	 * disTime, so disTime stays null until setDisTime is called.
	 */
	private Timestamp addTime;
	private String disTime;
	/**
	 * innerCode and outCode are two independent strings; nothing here generates them or keeps them
	 * distinct.
	 */
	private String innerCode;
	private String outCode;
	private int comId;
	
	/**
	 * Assigns every field directly, with arguments in field order.
	 */
	public Survey(int surveyId, String surveyBank, String surveyBrabch,
			String surveyGangWei, String surveyProvince, String surveyTeacher,
			String surveyName, int sumPeople, String startDate, String endDate,
			String addUserAccount, String addUserName, Timestamp addTime,
			String disTime, String innerCode, String outCode, int comId) {
		super();
		this.surveyId = surveyId;
		this.surveyBank = surveyBank;
		this.surveyBrabch = surveyBrabch;
		this.surveyGangWei = surveyGangWei;
		this.surveyProvince = surveyProvince;
		this.surveyTeacher = surveyTeacher;
		this.surveyName = surveyName;
		this.sumPeople = sumPeople;
		this.startDate = startDate;
		this.endDate = endDate;
		this.addUserAccount = addUserAccount;
		this.addUserName = addUserName;
		this.addTime = addTime;
		this.disTime = disTime;
		this.innerCode = innerCode;
		this.outCode = outCode;
		this.comId = comId;
	}

	/**
	 * Leaves surveyId at 0 and disTime null. comId goes through setComId, which at present only
	 * assigns, so the result matches direct assignment; logic added to that setter would run on
	 * this path but not in the full constructor.
	 */
	public Survey(String surveyBank, String surveyBrabch,
			String surveyGangWei, String surveyProvince, String surveyTeacher,
			String surveyName, int sumPeople, String startDate, String endDate,
			String addUserAccount, String addUserName, Timestamp addTime,
			String innerCode, String outCode, int comId) {
		super();
		this.surveyBank = surveyBank;
		this.surveyBrabch = surveyBrabch;
		this.surveyGangWei = surveyGangWei;
		this.surveyProvince = surveyProvince;
		this.surveyTeacher = surveyTeacher;
		this.surveyName = surveyName;
		this.sumPeople = sumPeople;
		this.startDate = startDate;
		this.endDate = endDate;
		this.addUserAccount = addUserAccount;
		this.addUserName = addUserName;
		this.addTime = addTime;
		this.innerCode = innerCode;
		this.outCode = outCode;
		this.setComId(comId);
	}

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public String getSurveyBank() {
		return surveyBank;
	}

	public void setSurveyBank(String surveyBank) {
		this.surveyBank = surveyBank;
	}

	public String getSurveyBrabch() {
		return surveyBrabch;
	}

	public void setSurveyBrabch(String surveyBrabch) {
		this.surveyBrabch = surveyBrabch;
	}

	public String getSurveyGangWei() {
		return surveyGangWei;
	}

	public void setSurveyGangWei(String surveyGangWei) {
		this.surveyGangWei = surveyGangWei;
	}

	public String getSurveyProvince() {
		return surveyProvince;
	}

	public void setSurveyProvince(String surveyProvince) {
		this.surveyProvince = surveyProvince;
	}

	public String getSurveyTeacher() {
		return surveyTeacher;
	}

	public void setSurveyTeacher(String surveyTeacher) {
		this.surveyTeacher = surveyTeacher;
	}

	public String getSurveyName() {
		return surveyName;
	}

	public void setSurveyName(String surveyName) {
		this.surveyName = surveyName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getAddUserAccount() {
		return addUserAccount;
	}

	public void setAddUserAccount(String addUserAccount) {
		this.addUserAccount = addUserAccount;
	}

	public String getAddUserName() {
		return addUserName;
	}

	public void setAddUserName(String addUserName) {
		this.addUserName = addUserName;
	}

	public Timestamp getAddTime() {
		return addTime;
	}

	public void setAddTime(Timestamp addTime) {
		this.addTime = addTime;
	}
	

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public String getOutCode() {
		return outCode;
	}

	public void setOutCode(String outCode) {
		this.outCode = outCode;
	}

	public int getComId() {
		return comId;
	}

	/**
	 * Also called from the shorter constructor, so a change here affects construction as well as
	 * later updates.
	 */
	public void setComId(int comId) {
		this.comId = comId;
	}

	public String getDisTime() {
		return disTime;
	}

	public void setDisTime(String disTime) {
		this.disTime = disTime;
	}

	public int getSumPeople() {
		return sumPeople;
	}

	public void setSumPeople(int sumPeople) {
		this.sumPeople = sumPeople;
	}
	
}
