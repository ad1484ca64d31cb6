/*
 * Pairs a type string with one SurveryQuestion; the constructor and the setter store the given
 * reference, so later changes to that question object show through getQuestion.
 */
package com.miterel.magazine.entity;

public class SurveryQuestionResponse{
	
	private String type;
	private SurveryQuestion question;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public SurveryQuestion getQuestion() {
		return question;
	}
	public void setQuestion(SurveryQuestion question) {
		this.question = question;
	}
	public SurveryQuestionResponse(String type, SurveryQuestion question) {
		super();
		this.type = type;
		this.question = question;
	}
	public SurveryQuestionResponse() {
		super();
	}
	
}
