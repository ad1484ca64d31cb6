/*
 * Stores one text entry tied to a survey: an entry id, the survey id, the text, and its time kept
 * both as a Timestamp and as a separate display string. Only the full constructor or the setters
 * fill it.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;
import java.sql.Timestamp;

public class SurveryWebo implements Serializable {
	
	private int wbId;
	
	/**
	 * Spelled surveryId here, unlike surveyId in the other classes, and its accessors follow that
	 * spelling.
	 */
	private int surveryId;
	
	private String wbText;
	
	private Timestamp addTime;
	
	private String disTime;

	public SurveryWebo(int wbId, int surveryId, String wbText,
			Timestamp addTime, String disTime) {
		super();
		this.wbId = wbId;
		this.surveryId = surveryId;
		this.wbText = wbText;
		this.addTime = addTime;
		this.disTime = disTime;
	}

	public SurveryWebo() {
		super();
	}

	public int getWbId() {
		return wbId;
	}

	public void setWbId(int wbId) {
		this.wbId = wbId;
	}

	public int getSurveryId() {
		return surveryId;
	}

	public void setSurveryId(int surveryId) {
		this.surveryId = surveryId;
	}

	public String getWbText() {
		return wbText;
	}

	public void setWbText(String wbText) {
		this.wbText = wbText;
	}

	public Timestamp getAddTime() {
		return addTime;
	}

	public void setAddTime(Timestamp addTime) {
		this.addTime = addTime;
	}

	public String getDisTime() {
		return disTime;
	}

	public void setDisTime(String disTime) {
		this.disTime = disTime;
	}
	
}
