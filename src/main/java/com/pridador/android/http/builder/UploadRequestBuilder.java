/*
 * Sends a form-urlencoded POST built from params.urlParams and reports upload progress to the
 * stored callback. Each call runs on a client derived from the shared one, with per-request
 * timeouts applied only when they are positive and a progress interceptor appended after the
 * shared interceptors. Progress values are posted through mDelivery, which OkHttpEngine binds to
 * the main looper.
 */
package com.pridador.android.http.builder;

import android.os.Handler;

import com.pridador.android.http.callback.AbsCallback;
import com.pridador.android.http.interceptor.UpLoadProgressInterceptor;
import com.pridador.android.http.model.ProgressRequestBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadRequestBuilder extends BasicRequestBuilder<UploadRequestBuilder> {
    /**
     * Replaced on every generateCall; only the most recent interceptor is kept here.
     */
    private UpLoadProgressInterceptor interceptor;

    public UploadRequestBuilder(OkHttpClient client, Handler delivery) {
        super(client, delivery);
    }

    @Override
    public void enqueue(AbsCallback callback) {
        mCallback = callback;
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
        return null;
    }

    @Override
    protected Call generateCall(Request request) {
        // newBuilder keeps the shared client's settings, interceptors, dispatcher and connection
        // pool, so the original client is left unchanged and OkHttpEngine.cancelTag still sees
        // these calls.
        OkHttpClient.Builder builder = mClient.newBuilder();
        // A timeout of zero or less keeps the inherited value.
        if (readTimeOutMillis > 0L) {
            builder.readTimeout(readTimeOutMillis, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOutMillis > 0L) {
            builder.writeTimeout(writeTimeOutMillis, TimeUnit.MILLISECONDS);
        }
        if (connectTimeoutMillis > 0L) {
            builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
        }

        interceptor = new UpLoadProgressInterceptor(new ProgressRequestBody.OnProgressListener() {
            @Override
            public void onRequestProgress(final long bytesWritten, final long contentLength, final long networkSpeed) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fraction divides as a float, so 512 of 2048 bytes gives 0.25.
                        // mCallback is read when the runnable runs, so enqueue must have set it.
                        mCallback.upProgress(bytesWritten, contentLength, bytesWritten * 1.0f / contentLength, networkSpeed);
                    }
                });
            }
        });
        builder.addInterceptor(interceptor);

        OkHttpClient client = builder.build();
        return client.newCall(request);
    }

    @Override
    protected RequestBody generateRequestBody() {
        FormBody.Builder formBuilder = new FormBody.Builder();
        appendParams(formBuilder, params.urlParams);
        return formBuilder.build();
    }
}
