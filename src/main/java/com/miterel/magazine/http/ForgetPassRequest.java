/*
 * Groups three account calls, each of which sets its own path before filling mParams and starting
 * the request. One is a password update for an account; the other two are SMS-code requests that
 * send the same phone parameter.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class ForgetPassRequest extends BasicRequest {
	private static final String FORGETPASS = UrlPath.UPDATE_PASSWORD;
	private static final String GETSMSCODE = UrlPath.GET_SMS_CODE;
	private static final String GETSMSCODEFIND = UrlPath.GET_SMS_CODE_FIND;

	public void updataPass(String userAccount, String userPass, RequestCallback callback) {
		setPathName(FORGETPASS);
		mParams.put("userAccount", userAccount);
		mParams.put("userPass", userPass);
		startBLPostRequest(callback);
	}

	public void registerSmsCode(String phone, RequestCallback callback) {
		setPathName(GETSMSCODE);
		mParams.put("phone", phone);
		startBLPostRequest(callback);
	}

	/**
	 * This takes the same single phone parameter as registerSmsCode; only the GET_SMS_CODE_FIND
	 * path selects the other server action.
	 */
	public void findSmsCode(String phone, RequestCallback callback) {
		setPathName(GETSMSCODEFIND);
		mParams.put("phone", phone);
		startBLPostRequest(callback);
	}
}
