/*
 * Rewrites each request that passes through the chain so that it carries one fixed User-Agent
 * header.
 */
package com.pridador.android.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the given user agent with every request; without one, OkHttp's own stays.
 */
public class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (userAgent == null) {
            return chain.proceed(chain.request());
        }
        // header() replaces any User-Agent already on the request, including one a caller set for
        // that single request.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
