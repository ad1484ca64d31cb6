/*
 * Holds the shared key strings, so the code that saves the login state and the code that reads it
 * use identical names.
 */
package com.miterel.magazine.entity;

/**
 * Names of the saved login state: UserLogin is 1 once an account has logged in, UserName its
 * account.
 */
public class StaticString {
	public static final String UserFile = "UserFile";
	public static final String UserLogin = "UserLogin";
	public static final String UserName = "UserName";
}
