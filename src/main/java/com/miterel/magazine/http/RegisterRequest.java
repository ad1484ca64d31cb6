/*
 * Registers a new account by setting the REGISTER path and sending the account, password, nickname
 * and device information, then starting the request. The device string uses the key devices, as
 * LoginRequest does.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class RegisterRequest extends BasicRequest {

    private static final String REGISTER = UrlPath.REGISTER;

    public void register(String userAccount, String userPass, String userNick, String deviceInfo, RequestCallback callback){
        setPathName(REGISTER);
        mParams.put("userAccount", userAccount);
        mParams.put("userPass", userPass);
        mParams.put("userNick", userNick);
        mParams.put("devices", deviceInfo);
        startBLPostRequest(callback);
    }

}
