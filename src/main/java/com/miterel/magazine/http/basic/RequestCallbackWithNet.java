/*
 * Adds onNetError, which takes a code and message, to RequestCallback's two methods.
 */
package com.miterel.magazine.http.basic;

public interface RequestCallbackWithNet extends RequestCallback {
    void onNetError(String errCode, String errMsg);
}
