/*
 * Binds a CD key to an account: it sets the BIND_CDKEY path, adds the account and the key, then
 * starts the request. The key goes under the name userCDKEY, in exactly that casing.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class BindKeyRequest extends BasicRequest {

    private static final String BIND_KEY = UrlPath.BIND_CDKEY;

    public void bindCdKey(String userAccount, String userCDKey, RequestCallback callback){
        setPathName(BIND_KEY);
        mParams.put("userAccount", userAccount);
        mParams.put("userCDKEY", userCDKey);
        startBLPostRequest(callback);
    }

}
