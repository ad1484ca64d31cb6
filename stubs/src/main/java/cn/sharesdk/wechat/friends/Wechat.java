package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's Wechat platform, which no registry serves: only its name.
 */
public class Wechat {
    /**
     * ShareSDK's own Wechat extends Platform; this one extends nothing.
     */
    public static final String NAME = "Wechat";
}
