package com.velratro.tmc.bean;

import java.io.Serializable;

/**
 * One image of the home banner and the page it opens.
 */
public class HomeBannerBean implements Serializable {
private String imgUrl;
private String adUrl;
private String title;

public String getImgUrl() {
    return imgUrl;
}

public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
}

public String getAdUrl() {
    return adUrl;
}

public void setAdUrl(String adUrl) {
    this.adUrl = adUrl;
}

public String getTitle() {
    return title;
}

public void setTitle(String title) {
    this.title = title;
}
}
