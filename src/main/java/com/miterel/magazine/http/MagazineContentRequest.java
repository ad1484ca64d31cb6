/*
 * Requests a book's catalogue: getMagazine targets the GET_BOOK_CATALOG path and sends only
 * bookId, with the reply going to the callback.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class MagazineContentRequest extends BasicRequest {

    private static final String GET_MAGAZINE = UrlPath.GET_BOOK_CATALOG;

    public void getMagazine(String bookId, RequestCallback callback){
        setPathName(GET_MAGAZINE);
        mParams.put("bookId", bookId);
        startBLPostRequest(callback);
    }

}
