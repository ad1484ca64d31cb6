package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform, which no registry serves: a named share target and the
 * parameters of one share.
 */
public class Platform {
    /**
     * ShareSDK's Platform is abstract and shares through methods such as share and
     * setPlatformActionListener; this one only keeps a name.
     */
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        public String title, titleUrl, text, url, imageUrl, siteUrl, site, comment;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
