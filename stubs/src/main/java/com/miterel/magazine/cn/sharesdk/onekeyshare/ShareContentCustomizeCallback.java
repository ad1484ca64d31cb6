package com.miterel.magazine.cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's one-key-share callback, which no registry serves: lets the caller
 * change the parameters for each platform.
 */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
