/*
 * Carries display data: a styled text s, set either from a span builder or from a plain string,
 * plus carDescribleRuleTvData.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.text.SpannableStringBuilder;

class CarOrderDetailViewData {
    SpannableStringBuilder s;
    String carDescribleRuleTvData;

    public void setS(SpannableStringBuilder text) {
        s = text;
    }

    public void setS(String text) {
        s = new SpannableStringBuilder().append(text);
    }
}
