package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu push SDK's PushManager, which no registry serves: there is no push
 * service here, so starting it only logs the request.
 */
public class PushManager {
    /**
     * The context is ignored and no push binding is made, unlike Baidu's own startWork.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        Log.i("PushManager", "push service stand-in: startWork(" + loginType + ", " + apiKey + ")");
    }
}
