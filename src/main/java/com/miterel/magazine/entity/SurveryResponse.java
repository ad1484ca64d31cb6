/*
 * Holds three strings, flag, innerCode and outCode, set together by the three-argument constructor
 * or one at a time through the setters. The no-argument constructor leaves all three null, and
 * nothing here checks or combines them.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;

public class SurveryResponse implements Serializable {
	
	private String flag;
	
	private String innerCode;
	
	private String outCode;
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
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
	public SurveryResponse(String flag, String innerCode, String outCode) {
		super();
		this.flag = flag;
		this.innerCode = innerCode;
		this.outCode = outCode;
	}
	public SurveryResponse() {
		super();
	}
	
}
