/*
 * Mutable answer to a survey code lookup; callers read type first and use survey only for inner or
 * out, since notexist comes with survey null.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;

/**
 * The answer to a survey code: type is "inner" or "out" (which of survey's two codes matched)
 * or "notexist", when survey is null.
 */
public class SurveryCodeResponse implements Serializable {

	private String type;
	private Survey survey;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Survey getSurvey() {
		return survey;
	}
	public void setSurvey(Survey survey) {
		this.survey = survey;
	}
}
