package com.velratro.tmc.personalcenter.bean;

/**
 * One line of a travel standard: an optional title (the first line of a group), a short info
 * text and the content.
 */
public class TravailInfoCell {

    /**
     * Null or empty on every line but the first of a group.
     */
    private String title;
    private String info;
    private String content;

    /**
     * Leaves title, info and content all null.
     */
    public TravailInfoCell() {
    }

    public TravailInfoCell(String title, String info, String content) {
        this.title = title;
        this.info = info;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
