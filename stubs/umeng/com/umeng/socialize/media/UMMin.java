// Stand-in for Umeng share's com.umeng.socialize.media.UMMin: a WeChat mini-program card to share
// (web page link, title, description, thumbnail, program id and page path).
package com.umeng.socialize.media;

public class UMMin {

    private final String webpageUrl;
    private String title;
    private String description;
    private UMImage thumb;
    private String path;
    private String userName;

    public UMMin(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Stored but never sent, so no mini program opens, unlike Umeng.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** What a plain-text share carries of the card. */
    public String toShareText() {
        StringBuilder sb = new StringBuilder();
        if (title != null) sb.append(title).append('\n');
        if (description != null) sb.append(description).append('\n');
        sb.append(webpageUrl);
        return sb.toString();
    }

    public String getTitle() {
        return title;
    }
}
