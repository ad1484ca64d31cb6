/*
 * Holds one picture record for a survey: its own int id, the id of the survey it belongs to, four
 * separate path strings and a note. Values go in through a constructor or the setters and come
 * back out of the getters unchanged. Nothing here checks, links or derives any of them.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;

public class SurveryPicture implements Serializable{
	
	/**
	 * Stays 0 when the six-argument or the no-argument constructor is used, so code that needs a
	 * real id must call setPictureId afterwards.
	 */
	private int pictureId;
	
	private int surveyId;
	
	/**
	 * The four path fields are independent of each other; none is required, and a null in any slot
	 * is stored as given.
	 */
	private String firstPath;
	
	private String secondPath;
	
	private String thirdPath;
	
	private String fourthPath;
	
	private String pictureNote;
	
	public SurveryPicture(int surveyId, String firstPath, String secondPath,
			String thirdPath, String fourthPath, String pictureNote) {
		super();
		this.surveyId = surveyId;
		this.firstPath = firstPath;
		this.secondPath = secondPath;
		this.thirdPath = thirdPath;
		this.fourthPath = fourthPath;
		this.pictureNote = pictureNote;
	}

	public SurveryPicture(int pictureId, int surveyId, String firstPath,
			String secondPath, String thirdPath, String fourthPath,
			String pictureNote) {
		super();
		this.pictureId = pictureId;
		this.surveyId = surveyId;
		this.firstPath = firstPath;
		this.secondPath = secondPath;
		this.thirdPath = thirdPath;
		this.fourthPath = fourthPath;
		this.pictureNote = pictureNote;
	}

	public SurveryPicture() {
		super();
	}

	public int getPictureId() {
		return pictureId;
	}

	public void setPictureId(int pictureId) {
		this.pictureId = pictureId;
	}

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public String getFirstPath() {
		return firstPath;
	}

	public void setFirstPath(String firstPath) {
		this.firstPath = firstPath;
	}

	public String getSecondPath() {
		return secondPath;
	}

	public void setSecondPath(String secondPath) {
		this.secondPath = secondPath;
	}

	public String getThirdPath() {
		return thirdPath;
	}

	public void setThirdPath(String thirdPath) {
		this.thirdPath = thirdPath;
	}

	public String getFourthPath() {
		return fourthPath;
	}

	public void setFourthPath(String fourthPath) {
		this.fourthPath = fourthPath;
	}

	public String getPictureNote() {
		return pictureNote;
	}

	public void setPictureNote(String pictureNote) {
		this.pictureNote = pictureNote;
	}
	
}
