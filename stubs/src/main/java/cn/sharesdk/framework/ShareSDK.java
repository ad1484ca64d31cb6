package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for ShareSDK's entry point, which no registry serves; there are no share platforms
 * here, so initialising only logs.
 */
public class ShareSDK {
    /**
     * The context is ignored and nothing is set up, unlike ShareSDK's own initSDK.
     */
    public static void initSDK(Context context) {
        Log.i("ShareSDK", "share stand-in: initSDK");
    }
}
