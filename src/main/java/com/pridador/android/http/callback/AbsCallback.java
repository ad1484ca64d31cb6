/*
 * Subclasses implement onSuccess and onFailure, and the builder calls one of them per response
 * through its delivery handler.
 */
package com.pridador.android.http.callback;

import okhttp3.Call;

/**
 * Result of one call, delivered on the main thread: the body text on success, the cause on
 * failure, and upload progress for upload requests.
 */
public abstract class AbsCallback {

    public abstract void onSuccess(Call call, String response);

    public abstract void onFailure(Call call, Exception e);

    /**
     * Does nothing by default, so only callers that track uploads need to override it.
     */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
