package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK's QZone platform, which no registry serves: only its name.
 */
public class QZone {
    /**
     * ShareSDK's own QZone extends Platform; this one extends nothing.
     */
    public static final String NAME = "QZone";
}
