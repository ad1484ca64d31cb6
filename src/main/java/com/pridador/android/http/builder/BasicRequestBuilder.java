/*
 * Subclasses fill the fields through chained setters, and the generic self type makes each setter
 * return the subclass, so the subclass's own setters stay reachable in the chain. A request is
 * made from url, headers and tag, and a call is made from that request on a client carrying any
 * per-call timeouts. A finished response is read and handed to the callback through the delivery
 * handler, while subclasses supply the body and implement enqueue and execute.
 */
package com.pridador.android.http.builder;

import android.os.Handler;

import com.pridador.android.http.callback.AbsCallback;
import com.pridador.android.http.model.RequestHeader;
import com.pridador.android.http.model.RequestParams;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Common part of the request builders: the chained setters, the request and call they make, and
 * the delivery of results to the main thread.
 */
public abstract class BasicRequestBuilder<T extends BasicRequestBuilder<T>> {
    /**
     * Must be set before a request is made; Request.Builder.url rejects text that is not a valid
     * http or https URL.
     */
    protected String url;
    protected Object tag;
    /**
     * Starts empty rather than null, so a request made without calling params() still has a set of
     * parameters to read.
     */
    protected RequestParams params = new RequestParams();
    protected RequestHeader headers;
    protected AbsCallback mCallback;
    protected OkHttpClient mClient;
    protected Handler mDelivery;
    /**
     * Zero, the default, keeps the shared client's timeout; see generateCall.
     */
    protected long readTimeOutMillis;
    protected long writeTimeOutMillis;
    protected long connectTimeoutMillis;

    public BasicRequestBuilder(OkHttpClient client, Handler delivery) {
        this.mClient = client;
        this.mDelivery = delivery;
    }

    /**
     * The unchecked cast holds as long as each subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T params(RequestParams params) {
        this.params = params;
        return self();
    }

    public T headers(RequestHeader headers) {
        this.headers = headers;
        return self();
    }

    public T readTimeOutMillis(long readTimeOutMillis) {
        this.readTimeOutMillis = readTimeOutMillis;
        return self();
    }

    public T writeTimeOutMillis(long writeTimeOutMillis) {
        this.writeTimeOutMillis = writeTimeOutMillis;
        return self();
    }

    public T connectTimeoutMillis(long connectTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        return self();
    }

    protected abstract void enqueue(AbsCallback callback);

    public abstract Response execute() throws IOException;

    protected abstract RequestBody generateRequestBody();

    /**
     * The call runs on a client derived from the shared one, so the per-call timeouts stay off the
     * shared client while its dispatcher, and so cancelTag, still reaches the call. Only positive
     * values override.
     */
    protected Call generateCall(Request request) {
        OkHttpClient.Builder builder = mClient.newBuilder();
        if (readTimeOutMillis > 0L) {
            builder.readTimeout(readTimeOutMillis, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOutMillis > 0L) {
            builder.writeTimeout(writeTimeOutMillis, TimeUnit.MILLISECONDS);
        }
        if (connectTimeoutMillis > 0L) {
            builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
        }
        return builder.build().newCall(request);
    }

    protected Request generateGetRequest(RequestBody body) {
        return requestBuilder().get().build();
    }

    /**
     * post() throws when body is null, because OkHttp requires a body for POST.
     */
    protected Request generatePostRequest(RequestBody body) {
        return requestBuilder().post(body).build();
    }

    /**
     * Shared by GET and POST: the headers are applied first, then the tag, which OkHttp keeps on
     * the request so the call can be found by it later.
     */
    private Request.Builder requestBuilder() {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            appendHeaders(builder, headers.header);
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    /**
     * Adds the parameters to the URL's query string, encoded, after any query it already has.
     */
    protected String appendParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException for text that is not an http or https URL;
        // for example, a URL ending in ?a=1 with b mapped to x y ends in ?a=1&b=x%20y.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    protected void appendParams(FormBody.Builder builder, Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Form fields go in map order, and the builder encodes both names and values.
                builder.add(entry.getKey(), entry.getValue());
            }
        }
    }

    protected void appendHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header() replaces any earlier value of the same name instead of adding a second
                // line.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Reads the body on the calling (OkHttp) thread and hands it to the callback on the main
     * thread. An answer outside 2xx is a failure.
     */
    protected void successToMainLooper(final Call call, Response response, final AbsCallback callback) {
        final String body;
        try {
            if (!response.isSuccessful()) {
                // A 404, for example, reaches onFailure as an IOException with the message HTTP
                // 404, and its body is never read.
                failToMainLooper(call, new IOException("HTTP " + response.code()), callback);
                return;
            }
            // The body is read here, before the finally block closes the response, because it
            // cannot be read after close; only the text crosses to the main thread.
            body = response.body().string();
        } catch (IOException e) {
            failToMainLooper(call, e, callback);
            return;
        } finally {
            // Runs on every path, including the early returns, so the response is always closed.
            response.close();
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(call, body);
            }
        });
    }

    protected void failToMainLooper(final Call call, final Exception e, final AbsCallback callback) {
        // Posted rather than called directly, so the callback runs on the handler's thread
        // whatever thread reports the failure.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(call, e);
            }
        });
    }
}
