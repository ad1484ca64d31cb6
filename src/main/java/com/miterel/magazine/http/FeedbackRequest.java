/*
 * Sends user feedback by setting the feedback path, putting the account, title and content into
 * mParams, and starting the request; the outcome reaches the supplied callback.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class FeedbackRequest extends BasicRequest {

    private static final String FEEDBACK = UrlPath.SUBMIT_FEEDBACK;

    public void submitFeedback(String userAccount, String title, String content, RequestCallback callback){
        setPathName(FEEDBACK);
        mParams.put("userAccount", userAccount);
        mParams.put("title", title);
        mParams.put("content", content);
        startBLPostRequest(callback);
    }

}
