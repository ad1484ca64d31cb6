/*
 * Sends a GET whose URL carries the query from params.urlParams, with optional headers and tag,
 * either asynchronously through the stored callback or synchronously from execute.
 */
package com.pridador.android.http.builder;

import android.os.Handler;
import android.text.TextUtils;

import com.pridador.android.http.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GetRequestBuilder extends BasicRequestBuilder<GetRequestBuilder> {

    public GetRequestBuilder(OkHttpClient client, Handler delivery) {
        super(client, delivery);
    }

    @Override
    public void enqueue(AbsCallback callback) {
        // Set before enqueueing so the OkHttp callbacks, which run on dispatcher threads, can pass
        // it on.
        mCallback = callback;
        Call c = generateCall(generateGetRequest(generateRequestBody()));
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failToMainLooper(call, e, mCallback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                successToMainLooper(call, response, mCallback);
            }
        });
    }

    @Override
    public Response execute() throws IOException {
        // Blocks the calling thread until the response arrives or an IOException is thrown.
        Call call = generateCall(generateGetRequest(generateRequestBody()));
        return call.execute();
    }

    @Override
    protected RequestBody generateRequestBody() {
        // A GET sends no body, and generateGetRequest below ignores the argument.
        return null;
    }

    @Override
    protected Request generateGetRequest(RequestBody body) {
        // TextUtils.isEmpty treats both null and the empty string as missing, so either one throws
        // before any call is made.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url can not be null !");
        }
        // The query goes on a copy, so a second execute or enqueue doesn't append it again.
        String requestUrl = url;
        if (params != null) {
            requestUrl = appendParams(url, params.urlParams);
        }

        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            appendHeaders(builder, headers.header);
        }
        // A tag lets OkHttpEngine.cancelTag find and cancel this call later.
        if (tag != null) {
            builder.tag(tag);
        }

        return builder.get()
                .url(requestUrl)
                .build();
    }
}
