/*
 * Holds one user's userAccout, userPass, userNick and userKey strings, with a getter and a setter
 * for each. The three-argument constructor leaves userKey null, and the no-argument one leaves all
 * four null.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;

public class UserInfo implements Serializable{
	/**
	 * Spelled userAccout, and getUserAccout and setUserAccout keep that spelling, so callers must
	 * match it.
	 */
	private String userAccout;
	private String userPass;
	private String userNick;
	private String userKey;
	
	public UserInfo() {
		super();
	}

	public UserInfo(String userAccout, String userPass, String userNick) {
		super();
		this.userAccout = userAccout;
		this.userPass = userPass;
		this.userNick = userNick;
	}
	
	public UserInfo(String userAccout, String userPass, String userNick,
			String userKey) {
		super();
		this.userAccout = userAccout;
		this.userPass = userPass;
		this.userNick = userNick;
		this.userKey = userKey;
	}

	public String getUserAccout() {
		return userAccout;
	}

	public void setUserAccout(String userAccout) {
		this.userAccout = userAccout;
	}

	public String getUserPass() {
		return userPass;
	}

	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getUserKey() {
		return userKey;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
	
}
