/*
 * Mutable carrier of a result lookup; callers must branch on type first, because only the field
 * that type names is meant to hold data, and the other field stays null unless something set it.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A result lookup's answer: type is "showone" (allResult holds one project's result), "list"
 * (surList holds the account's projects) or "notexist".
 */
public class ShowResult implements Serializable {

	private String type;
	private List<Survey> surList;
	private SurverAllResult allResult;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<Survey> getSurList() {
		return surList;
	}
	public void setSurList(List<Survey> surList) {
		this.surList = surList;
	}
	public SurverAllResult getAllResult() {
		return allResult;
	}
	public void setAllResult(SurverAllResult allResult) {
		this.allResult = allResult;
	}
}
