/*
 * Mutable bundle that gathers one project's result pieces for the result screen; each setter
 * stores the reference it is given, and any piece never set stays null.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Everything the result screen shows for one project: the project, its site pictures and note,
 * the mean of each rating, the satisfaction counts and the participants' notes.
 */
public class SurverAllResult implements Serializable {

	private Survey survey;
	private SurveryPicture picture;
	private SurveryResult result;
	private SurveryCacsi cacsi;
	/**
	 * Stays null unless setWebo was called; otherwise it holds one entry per participant note, in
	 * the list's own order, and the list may be empty.
	 */
	private List<SurveryWebo> webo;

	public Survey getSurvey() {
		return survey;
	}
	public void setSurvey(Survey survey) {
		this.survey = survey;
	}
	public SurveryPicture getPicture() {
		return picture;
	}
	public void setPicture(SurveryPicture picture) {
		this.picture = picture;
	}
	public SurveryResult getResult() {
		return result;
	}
	public void setResult(SurveryResult result) {
		this.result = result;
	}
	public SurveryCacsi getCacsi() {
		return cacsi;
	}
	public void setCacsi(SurveryCacsi cacsi) {
		this.cacsi = cacsi;
	}
	public List<SurveryWebo> getWebo() {
		return webo;
	}
	public void setWebo(List<SurveryWebo> webo) {
		this.webo = webo;
	}
}
