package cn.sharesdk.sina.weibo;

/**
 * Stand-in for ShareSDK's SinaWeibo platform, which no registry serves: only its name.
 */
public class SinaWeibo {
    /**
     * ShareSDK's own SinaWeibo extends Platform; this one extends nothing.
     */
    public static final String NAME = "SinaWeibo";
}
