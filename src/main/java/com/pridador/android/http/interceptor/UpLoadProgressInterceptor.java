/*
 * Puts a ProgressRequestBody around the body of each request that passes through the OkHttp chain,
 * and all of those bodies share one listener.
 */
package com.pridador.android.http.interceptor;

import com.pridador.android.http.model.ProgressRequestBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps each request's body so that its upload progress reaches the listener.
 */
public class UpLoadProgressInterceptor implements Interceptor {
    private final ProgressRequestBody.OnProgressListener listener;

    public UpLoadProgressInterceptor(ProgressRequestBody.OnProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests without a body, such as GET, pass through unchanged, since there is nothing to
        // measure.
        if (request.body() == null) {
            return chain.proceed(request);
        }
        // The method stays the same and only the body changes; the listener is then called on the
        // thread that writes the body, not on the main thread.
        return chain.proceed(request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body(), listener))
                .build());
    }
}
