/*
 * Fetches one book's details by setting the GET_BOOK_DETAIL path, sending the bookId string as the
 * only parameter and passing the reply to the callback.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class GetBookDetailRequest extends BasicRequest {

    private static final String GET_BOOK_DETAIL = UrlPath.GET_BOOK_DETAIL;

    public void getBookDetail(String bookId, RequestCallback callback){
        setPathName(GET_BOOK_DETAIL);
        mParams.put("bookId", bookId);
        startBLPostRequest(callback);
    }

}
