/*
 * Offers two account calls: one reads a user's rights, and one updates a purchase. Each sets its
 * own path, fills mParams and then starts the request, with results going to the given callback.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class MagazineSelecterRequest extends BasicRequest {

    private static final String GET_USERRIGHT = UrlPath.GET_USER_RIGHT;
    private static final String BUY_AND_UPDATE = UrlPath.BUY_AND_UPDATE;
    public void getUserRight(String userAccount, RequestCallback callback){
        setPathName(GET_USERRIGHT);
        mParams.put("userAccount", userAccount);
        startBLPostRequest(callback);
    }

    /**
     * The bookDates argument is sent as one string under the singular key bookDate.
     */
    public void buyUpdateStatus(String userAccount, String bookDates, RequestCallback callback){
        setPathName(BUY_AND_UPDATE);
        mParams.put("userAccount", userAccount);
        mParams.put("bookDate", bookDates);
        startBLPostRequest(callback);
    }
}
