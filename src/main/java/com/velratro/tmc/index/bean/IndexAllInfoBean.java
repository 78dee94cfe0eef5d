/*
 * Holds three lists of ContentManageDto for the home page, the adsense, article and notic models,
 * with plain getters and setters; each field stays null until set, and each getter returns the
 * stored list itself.
 */
package com.velratro.tmc.index.bean;

import com.velratro.tmc.livinglaw.bean.ContentManageDto;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 首页的 文章/风采/广告
 *
 */
public class IndexAllInfoBean implements Serializable{
    private List<ContentManageDto> adsenseModel;
    private List<ContentManageDto> articleModel;
    private List<ContentManageDto> noticModel;

    public List<ContentManageDto> getAdsenseModel() {
        return adsenseModel;
    }

    public void setAdsenseModel(List<ContentManageDto> adsenseModel) {
        this.adsenseModel = adsenseModel;
    }

    public List<ContentManageDto> getArticleModel() {
        return articleModel;
    }

    public void setArticleModel(List<ContentManageDto> articleModel) {
        this.articleModel = articleModel;
    }

    public List<ContentManageDto> getNoticModel() {
        return noticModel;
    }

    public void setNoticModel(List<ContentManageDto> noticModel) {
        this.noticModel = noticModel;
    }
}
