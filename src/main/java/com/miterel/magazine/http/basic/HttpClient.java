/*
 * Static wrapper over OkHttpEngine's request builders. get, post and form each come as a chain of
 * overloads that fill in what the caller left out: null params, then a null header, then default
 * timeouts. Each chain ends in one full method that sets URL, tag, params, headers and three
 * timeouts and passes the callback to enqueue. The single-argument get and post instead return the
 * Response from execute, using the URL as the tag. download runs execute through the download
 * builder, and upload uses the same form builder as form.
 */
package com.miterel.magazine.http.basic;

import com.pridador.android.http.OkHttpEngine;
import com.pridador.android.http.builder.FormRequestBuilder;
import com.pridador.android.http.builder.GetRequestBuilder;
import com.pridador.android.http.builder.PostRequestBuilder;
import com.pridador.android.http.callback.AbsCallback;
import com.pridador.android.http.model.RequestHeader;
import com.pridador.android.http.model.RequestParams;

import java.io.IOException;

import okhttp3.Response;

public class HttpClient {
    /**
     * Default timeouts in milliseconds: 20*1000 gives 20000 ms for read and write, and 15*1000
     * gives 15000 ms to connect.
     */
    private static final long readTime = 20*1000;
    private static final long writeTime = 20*1000;
    private static final long connectTime = 15*1000;

    public static void get(String url, Object tag, AbsCallback callback) {
        get(url, tag, null, callback);
    }

    public static void get(String url, Object tag, RequestParams param, AbsCallback callback) {
        get(url, tag, param, null, callback);
    }

    public static void get(String url, Object tag, RequestParams param, RequestHeader header, AbsCallback callback) {
        get(url, tag, param, header, readTime, writeTime, connectTime, callback);
    }

    /**
     * The readTime, writeTime and connectTime parameters hide the static defaults with the same
     * names, so the caller's values are the ones applied.
     */
    public static void get(String url, Object tag, RequestParams param, RequestHeader header, long readTime, long writeTime, long connectTime, AbsCallback callback) {
        OkHttpEngine.getInstance().getRequest()
                .url(url).tag(tag)
                .params(param)
                .headers(header)
                .readTimeOutMillis(readTime)
                .writeTimeOutMillis(writeTime)
                .connectTimeoutMillis(connectTime)
                .enqueue(callback);
    }

    /**
     * Returns the Response from execute and passes its IOException to the caller, unlike the
     * callback overloads. It sets no params, headers or timeouts.
     */
    public static Response get(String url) throws IOException {
        return OkHttpEngine.getInstance().getRequest()
                .url(url).tag(url)
                .execute();
    }

    public static void post(String url, Object tag, AbsCallback callback) {
        post(url, tag, null, callback);
    }

    public static void post(String url, Object tag, RequestParams param, AbsCallback callback) {
        post(url, tag, param, null, callback);
    }

    public static void post(String url, Object tag, RequestParams param, RequestHeader header, AbsCallback callback) {
        post(url, tag, param, header, readTime, writeTime, connectTime, callback);
    }

    /**
     * Only connectTime is given, so read and write fall back to the defaults. For example, post(u,
     * t, p, h, 5000, cb) uses 20000, 20000 and 5000.
     */
    public static void post(String url, Object tag, RequestParams param, RequestHeader header, long connectTime, AbsCallback callback) {
        post(url, tag, param, header, readTime, writeTime, connectTime, callback);
    }

    public static void post(String url, Object tag, RequestParams param, RequestHeader header, long readTime, long writeTime, long connectTime, AbsCallback callback) {
        OkHttpEngine.getInstance().postRequest()
                .url(url).tag(tag)
                .params(param)
                .headers(header)
                .readTimeOutMillis(readTime)
                .writeTimeOutMillis(writeTime)
                .connectTimeoutMillis(connectTime)
                .enqueue(callback);
    }

    public static Response post(String url) throws IOException {
        return OkHttpEngine.getInstance().postRequest()
                .url(url).tag(url)
                .execute();
    }

    public static void form(String url, Object tag, AbsCallback callback) {
        form(url, tag, null, callback);
    }

    public static void form(String url, Object tag, RequestParams param, AbsCallback callback) {
        form(url, tag, param, null, callback);
    }

    public static void form(String url, Object tag, RequestParams param, RequestHeader header, AbsCallback callback) {
        form(url, tag, param, header, readTime, writeTime, connectTime, callback);
    }

    public static void form(String url, Object tag, RequestParams param, RequestHeader header, long connectTime, AbsCallback callback) {
        form(url, tag, param, header, readTime, writeTime, connectTime, callback);
    }

    public static void form(String url, Object tag, RequestParams param, RequestHeader header, long readTime, long writeTime, long connectTime, AbsCallback callback) {
        OkHttpEngine.getInstance().formRequest()
                .url(url).tag(tag)
                .params(param)
                .headers(header)
                .readTimeOutMillis(readTime)
                .writeTimeOutMillis(writeTime)
                .connectTimeoutMillis(connectTime)
                .enqueue(callback);
    }

    /**
     * A synchronous GET through the download builder, with no params and no write timeout set.
     */
    public static Response download(String url, Object tag, RequestHeader header, long connectTime) {
        // The read timeout falls back to the 20000 ms default, while connectTime comes from the
        // caller.
        return download(url, tag, header, readTime, connectTime);
    }

    public static Response download(String url, Object tag, RequestHeader header, long readTime, long connectTime) {
        try {
            return OkHttpEngine.getInstance().downloadRequest()
                    .url(url).tag(tag)
                    .headers(header)
                    .readTimeOutMillis(readTime)
                    .connectTimeoutMillis(connectTime)
                    .execute();
        } catch (IOException e) {
            // The checked IOException is rethrown inside an Error. Callers need no throws clause,
            // but a catch (Exception) will not stop it.
            throw new Error(e);
        }
    }

    /**
     * The upload overloads default the header to null, then connectTime to 15000 ms, then readTime
     * to 20000 ms. writeTime always comes from the caller.
     */
    public static void upload(String url, Object tag, RequestParams param, long writeTime, AbsCallback callback) {
        upload(url, tag, param, null, writeTime, callback);
    }

    public static void upload(String url, Object tag, RequestParams param, RequestHeader header, long writeTime, AbsCallback callback) {
        upload(url, tag, param, header, writeTime, connectTime, callback);
    }

    public static void upload(String url, Object tag, RequestParams param, RequestHeader header, long writeTime, long connectTime, AbsCallback callback) {
        upload(url, tag, param, header, readTime, writeTime, connectTime, callback);
    }

    public static void upload(String url, Object tag, RequestParams param, RequestHeader header, long readTime, long writeTime, long connectTime, AbsCallback callback) {
        // Built with formRequest, the same builder as form. upload differs from form only in which
        // timeouts its shorter overloads ask for.
        OkHttpEngine.getInstance().formRequest()
                .url(url).tag(tag)
                .params(param)
                .headers(header)
                .readTimeOutMillis(readTime)
                .writeTimeOutMillis(writeTime)
                .connectTimeoutMillis(connectTime)
                .enqueue(callback);
    }
}
