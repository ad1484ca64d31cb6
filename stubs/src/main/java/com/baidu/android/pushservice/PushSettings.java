package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu push SDK's PushSettings, which no registry serves; it only logs.
 */
public class PushSettings {
    public static void enableDebugMode(Context context, boolean debug) {
        Log.i("PushSettings", "push service stand-in: debug mode " + debug);
    }
}
