package com.velratro.tmc.livinglaw.bean;

import java.io.Serializable;

/**
 * A piece of managed content: a banner, a notice or an article. It is handed to WebActivity as a
 * Serializable under this class's name; url is the page it opens.
 */
public class ContentManageDto implements Serializable {

    /**
     * Passed whole through an Intent extra, so every field must stay Serializable; all of them are
     * String or int.
     */
    private String id;
    private String title;
    private String tag;
    private String imgPath;
    private String url;
    /**
     * Primitive, so a reply without it reads as 0.
     */
    private int kitNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * How many times the content was viewed.
     */
    public int getKitNum() {
        return kitNum;
    }

    public void setKitNum(int kitNum) {
        this.kitNum = kitNum;
    }
}
