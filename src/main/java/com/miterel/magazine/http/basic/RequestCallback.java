/*
 * Delivers a request's outcome: the raw response string, or an error code, message and data.
 */
package com.miterel.magazine.http.basic;

public interface RequestCallback {
    void onSuccess(String json);
    void onFailure(String errCode, String errMsg,String data);
}
