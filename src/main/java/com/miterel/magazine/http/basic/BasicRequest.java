/*
 * Base for the app's requests. A subclass sets the path with setPathName and fills mParams, then
 * calls one of the startBL methods. That method adds the from=android field, sends through
 * HttpClient with the path as both URL and tag, and adapts the library callback into a
 * RequestCallback. mURL and mParams are per-instance state read at send time, so the path and
 * params come before the start call. Failures reach the caller as a code and message pair from the
 * constants below, always with null data.
 */
package com.miterel.magazine.http.basic;

import com.pridador.android.http.callback.AbsCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import javax.annotation.Nullable;

import okhttp3.Call;

public class BasicRequest {
    protected String mURL;
    protected boolean mShowProgress = false;

    /**
     * Pairs passed to RequestCallback.onFailure. The parse pair is used when the library reports
     * success with a null body, and the network pair for any library failure.
     */
    public static final String ERROR_CODE_PARSE = "-1000";
    public static final String ERROR_MSG_PARSE = "解析错误";
    public static final String ERROR_CODE_NETWORK = "200";
    public static final String ERROR_MSG_NETWORK = "网络请求错误";

    protected MRequestParams mParams = new MRequestParams();
    protected HashMap<String, String> mPublicParams = new HashMap<>();

    /**
     * Protected, so only subclasses and classes in this package create requests.
     */
    protected BasicRequest() {
    }

    protected void startBLGetRequest(RequestCallback callback) {
        sendBLRequest(RequestMethod.GET, callback);
    }

    protected void startBLPostRequest(RequestCallback callback) {
        sendBLRequest(RequestMethod.POST, callback);
    }

    protected void startBLFormRequest(RequestCallback callback) {
        sendBLRequest(RequestMethod.FORM, callback);
    }

    /**
     * GETSTREAM ends in the same HttpClient.get call as GET.
     */
    protected void startBLGetStreamRequest(RequestCallback callback) {
        sendBLRequest(RequestMethod.GETSTREAM, callback);
    }

    private void sendBLRequest(String requestType, RequestCallback callback) {
        // Common params are added just before sending, so every request started through the
        // startBL methods carries them.
        addCommonParams(requestType);
        sendRequest(requestType, generateAbsCallback(callback));
    }

    protected void sendRequest(String type, AbsCallback callback) {
        // type is compared by reference. This matches because the start methods pass the
        // RequestMethod constants themselves. An equal string created elsewhere would match no
        // branch, and nothing would be sent.
        if (type == RequestMethod.GET) {
            HttpClient.get(mURL, mURL, mParams, callback);
        } else if (type == RequestMethod.POST) {
            HttpClient.post(mURL, mURL, mParams, callback);
        } else if (type == RequestMethod.FORM) {
            HttpClient.form(mURL, mURL, mParams, callback);
        } else if (type == RequestMethod.GETSTREAM) {
            HttpClient.get(mURL, mURL, mParams, callback);
        }
    }

    /**
     * Holds string constants only. With SOURCE retention the annotation is dropped when compiled,
     * but the constants stay usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestMethod {

        String GET = "GET";
        String POST = "POST";
        String FORM = "FORM";
        String GETSTREAM = "GETSTREAM";
    }

    protected void setPathName(String pathname) {
        this.mURL = pathname;
    }

    protected void addCommonParams(String requestType) {
        // requestType is not read, so from=android is added for every method.
        mParams.put("from", "android");
    }

    private AbsCallback generateAbsCallback(final RequestCallback callback) {
        return new AbsCallback() {
            @Override
            public void onSuccess(Call call, String response) {
                // The try wraps the caller's onSuccess and onFailure, so an exception thrown from
                // them is printed instead of reaching the library. The onFailure path below has no
                // such guard.
                try {
                    if (callback != null) {
                        // A null body counts as a parse error. For example, success with a null
                        // response calls onFailure("-1000", ERROR_MSG_PARSE, null).
                        if (response == null) {
                            callback.onFailure(ERROR_CODE_PARSE, ERROR_MSG_PARSE, null);
                        } else {
                            callback.onSuccess(response);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, @Nullable Exception e) {
                if (callback != null) {
                    // The exception is dropped, so every library failure gives the same network
                    // code and message.
                    callback.onFailure(ERROR_CODE_NETWORK, ERROR_MSG_NETWORK, null);
                }
            }
        };
    }
}
