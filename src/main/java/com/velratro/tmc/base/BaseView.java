package com.velratro.tmc.base;

import com.velratro.tmc.train.bean.ResponseOuterBean;

/**
 * Callbacks shared by views that load data through a model.
 */
public interface BaseView {

    void noNetWork();

    void onLoadSuccess(ResponseOuterBean responseOuterBean, int requestFeature, String result, Object object);

    void onLoadFailed();
}
