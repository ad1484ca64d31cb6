/*
 * Runs a body-less GET download synchronously: execute builds the request through the base class
 * helpers and returns OkHttp's Response, blocking the calling thread until the response arrives or
 * an IOException is thrown.
 */
package com.pridador.android.http.builder;

import android.os.Handler;

import com.pridador.android.http.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DownloadRequestBuilder extends BasicRequestBuilder<DownloadRequestBuilder> {

        public DownloadRequestBuilder(OkHttpClient client, Handler delivery) {
            super(client, delivery);
        }

        @Override
        protected void enqueue(AbsCallback callback) {
        }


        @Override
        protected RequestBody generateRequestBody() {
            return null;
        }

        @Override
        public Response execute() throws IOException {
            Call call = generateCall(generateGetRequest(generateRequestBody()));
            // The caller owns the returned Response and must close it to release the connection.
            return call.execute();
        }
}
