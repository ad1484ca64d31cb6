/*
 * Logs a user in by setting the LOGIN path and sending the account, the password and the device
 * information. The device string goes under the key devices, as in RegisterRequest.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class LoginRequest extends BasicRequest {

    private static final String LOGIN = UrlPath.LOGIN;

    public void login(String userAccount, String userPass, String deviceInfo, RequestCallback callback){
        setPathName(LOGIN);
        mParams.put("userAccount", userAccount);
        mParams.put("userPass", userPass);
        mParams.put("devices", deviceInfo);
        startBLPostRequest(callback);
    }

}
