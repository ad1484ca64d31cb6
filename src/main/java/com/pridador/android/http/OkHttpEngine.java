/*
 * Lazily creates one shared OkHttpClient and a main-looper Handler, and hands both to a new
 * request builder for each GET, form POST, multipart form, download or upload request. The debug
 * flag from initializeWithDefaults is read only while the singleton is being constructed, so that
 * call must come before the first getInstance to have any effect. In debug mode, body-level
 * logging and a Stetho network interceptor are added ahead of the user-agent interceptor. The
 * socket factory comes from HttpsManager, and host names go through the platform's default
 * verifier. cancelTag finds calls by their request tag among the client's queued and running
 * calls.
 */
package com.pridador.android.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridador.android.http.builder.DownloadRequestBuilder;
import com.pridador.android.http.builder.FormRequestBuilder;
import com.pridador.android.http.builder.GetRequestBuilder;
import com.pridador.android.http.builder.PostRequestBuilder;
import com.pridador.android.http.builder.UploadRequestBuilder;
import com.pridador.android.http.https.HttpsManager;
import com.pridador.android.http.interceptor.UserAgentInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpEngine {
    private final String TAG = getClass().getSimpleName();

    private static Context mContext;
    /**
     * Read only in initOkHttp, so changing it after the instance exists does not alter the client.
     */
    private static boolean mDebug;

    private OkHttpClient mClient;
    protected Handler mDelivery;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed engine
     * to other threads.
     */
    private static volatile OkHttpEngine mInstance;

    private OkHttpEngine() {
        initOkHttp();
    }

    public static OkHttpEngine getInstance() {
        // The second null check inside the lock keeps two threads that both saw null from building
        // two clients.
        if (mInstance == null) {
            synchronized (OkHttpEngine.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpEngine();
                }
            }
        }
        return mInstance;
    }

    private void initOkHttp() {
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(System.getProperty("http.agent"));

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        StethoInterceptor stethoInterceptor = new StethoInterceptor();

        HostnameVerifier hostnameVerifier = new DefaultHostnameVerifier();
        SSLSocketFactory sslSocketFactory = HttpsManager.getSslSocketFactory();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Logging is added first, so it runs before the user-agent interceptor in the application
        // chain; Stetho is a network interceptor and sees each request as it goes over the
        // network.
        if (mDebug) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging).addNetworkInterceptor(stethoInterceptor);
        }

        builder.addInterceptor(userAgentInterceptor)
                .sslSocketFactory(sslSocketFactory)
                .hostnameVerifier(hostnameVerifier) //域名验证
                .retryOnConnectionFailure(true);   //连接失败重连
        mClient = builder.build();
        // Bound to the main looper no matter which thread first calls getInstance.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化
     */
    public static void initializeWithDefaults(Context context, boolean debug) {
        mContext = context;
        mDebug = debug;
    }

    /**
     * 获取OkHttpClient
     */
    public OkHttpClient getClient() {
        return mClient;
    }

    /* 根据TAG取消请求 */
    public void cancelTag(Object tag) {
        // tag must be non-null, and calls whose request has no tag never match. Both dispatcher
        // lists are snapshots, so cancelling inside the loop does not disturb the iteration.
        for (Call call : getClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call:getClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }


    /**
     * GET
     */
    public GetRequestBuilder getRequest() {
        return new GetRequestBuilder(mClient, mDelivery);
    }

    /**
     * POST
     */
    public PostRequestBuilder postRequest() {
        return new PostRequestBuilder(mClient, mDelivery);
    }

    /**
     * POST FORM
     */
    public FormRequestBuilder formRequest() {
        return new FormRequestBuilder(mClient, mDelivery);
    }

    /**
     * DOWNLOAD
     */
    public DownloadRequestBuilder downloadRequest() {
        return new DownloadRequestBuilder(mClient, mDelivery);
    }

    /**
     * UPLOAD
     */
    public UploadRequestBuilder uploadRequest() {
        return new UploadRequestBuilder(mClient, mDelivery);
    }

    private class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
