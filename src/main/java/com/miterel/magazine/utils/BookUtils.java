/*
 * Fetches a book's pages through GetBookDetailRequest and caches them in two shared static lists.
 * On success the callback parses the JSON array with Gson, replaces the full list and refills the
 * preview list with at most the first ten pages.
 */
package com.miterel.magazine.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miterel.magazine.entity.BookContent;
import com.miterel.magazine.http.GetBookDetailRequest;
import com.miterel.magazine.http.basic.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要一些快速的访问book内容的方法。函数、数据
 */

public class BookUtils {
    /**
     * A successful fetch empties this list and then points the field at the newly parsed list, so
     * a reference taken before the fetch is left holding an empty list.
     */
    public static List<BookContent> bookContentList = new ArrayList<>();//完整内容
    public static List<BookContent> bookPreviewContentList = new ArrayList<>();//预览内容

    /**
     * 从服务器获得book内容
     * @param bookId
     */
    public static void getBookDetails(int bookId){
        GetBookDetailRequest getBookDetailRequest = new GetBookDetailRequest();
        getBookDetailRequest.getBookDetail(bookId + "", new RequestCallback() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                List<BookContent> bContentList = gson.fromJson(msg, new TypeToken<List<BookContent>>() {
                }.getType());
                // An empty answer parses to null: the book has no pages.
                if (bContentList == null) {
                    bContentList = new ArrayList<>();
                }

                //清空数据
                bookContentList.clear();
                //填入数据
                bookContentList = bContentList;
                //生成预览内容(预览10页，若该杂志不足10页，则预览全部）
                bookPreviewContentList.clear();
                // Example: 25 pages give a preview of 10, and 4 pages give all 4.
                for (int i = 0; i < 10 && i < bContentList.size(); i++) {
                    bookPreviewContentList.add(bContentList.get(i));
                }
            }

            // Failure leaves both lists as they were.
            @Override
            public void onFailure(String errorEvent, String message, String msg) {

            }
        });
    }
}
