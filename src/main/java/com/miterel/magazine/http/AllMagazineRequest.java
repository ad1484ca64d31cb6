/*
 * Builds the two catalogue queries used by AllMagizeFragment. Each method sets the endpoint path,
 * adds any parameters to the inherited mParams map and then starts the POST, so the path and
 * parameters are in place before startBLPostRequest runs.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class AllMagazineRequest extends BasicRequest {

    private static final String GET_ALL_LOGIN_BOOK = UrlPath.GET_ALL_LOGIN_BOOK;
    private static final String GET_ALL_BOOK = UrlPath.GET_ALL_BOOK;

    public void getAllLoginBook(String userAccount, RequestCallback callback){
        setPathName(GET_ALL_LOGIN_BOOK);
        mParams.put("userAccount", userAccount);
        startBLPostRequest(callback);
    }

    public void getAllBook(RequestCallback callback){
        setPathName(GET_ALL_BOOK);
        startBLPostRequest(callback);
    }

}
