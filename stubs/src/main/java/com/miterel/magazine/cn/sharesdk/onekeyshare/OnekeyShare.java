package com.miterel.magazine.cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Stand-in for ShareSDK's one-key-share panel, which no registry serves. It collects what is to be
 * shared; there are no share platforms here, so show() only logs it.
 */
public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    /**
     * Does nothing here; in ShareSDK it makes authorization use a web page instead of the
     * platform's client.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    /**
     * Never called here; ShareSDK reports each share result to this listener.
     */
    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share stand-in: " + params.title + " " + params.url);
    }
}
