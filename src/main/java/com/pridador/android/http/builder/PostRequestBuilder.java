/*
 * Sends a POST whose body is an application/x-www-form-urlencoded FormBody built from
 * params.urlParams, either asynchronously through the stored callback or synchronously from
 * execute.
 */
package com.pridador.android.http.builder;

import android.os.Handler;

import com.pridador.android.http.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequestBuilder extends BasicRequestBuilder<PostRequestBuilder> {

    public PostRequestBuilder(OkHttpClient client, Handler delivery) {
        super(client, delivery);
    }

    @Override
    public void enqueue(AbsCallback callback) {
        mCallback = callback;
        // mCallback is assigned first because the anonymous Callback reads the field, not the
        // argument, when OkHttp reports back.
        Call c = generateCall(generatePostRequest(generateRequestBody()));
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
        Call call = generateCall(generatePostRequest(generateRequestBody()));
        // Blocks the calling thread; the caller must close the returned Response.
        return call.execute();
    }

    @Override
    public RequestBody generateRequestBody() {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // params must be non-null here. Each call builds a new body, so repeated execute calls do
        // not share one.
        appendParams(formBuilder, params.urlParams);
        return formBuilder.build();
    }
}
