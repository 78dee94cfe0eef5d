/*
 * Serializable holder for one banner image as either a url string or an int resource value; the
 * constructor sets only the int, so url starts null.
 */
package com.velratro.tmc.bean;

import java.io.Serializable;

public class BannerImgsBean implements Serializable {

    private String url;
    private int rescourse;

    public int getRescourse() {
        return rescourse;
    }

    public void setRescourse(int rescourse) {
        this.rescourse = rescourse;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BannerImgsBean(int rescourse) {
        this.rescourse = rescourse;
    }
}
