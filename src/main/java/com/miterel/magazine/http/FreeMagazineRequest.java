/*
 * Supplies FreeMagizeFragment with its two queries, guest and per-user. Each method sets the
 * endpoint path first, adds userAccount only in the per-user case, and then starts the POST with
 * the caller's callback.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class FreeMagazineRequest extends BasicRequest {

    private static final String GET_FREE_LOGIN_BOOK = UrlPath.GET_FREE_LOGIN_BOOK;
    private static final String GET_FREE_BOOK = UrlPath.GET_FREE_BOOK;

    public void getAllFreeLoginBookInfo(String userAccount, RequestCallback callback){
        setPathName(GET_FREE_LOGIN_BOOK);
        mParams.put("userAccount", userAccount);
        startBLPostRequest(callback);
    }

    public void getAllFreeBookInfo(RequestCallback callback){
        setPathName(GET_FREE_BOOK);
        startBLPostRequest(callback);
    }

}
