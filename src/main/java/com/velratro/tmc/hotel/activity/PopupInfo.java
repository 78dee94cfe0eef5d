/*
 * Holds a title and text for one popup entry; because it is Serializable, it can be put into
 * Intent extras and Bundles.
 */
package com.velratro.tmc.hotel.activity;

import java.io.Serializable;

/**
 * One entry of an information popup: its title and its text.
 */
public class PopupInfo implements Serializable {
    private String title;
    private String content;

    public PopupInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
