/*
 * Holds the text for twenty text views on the car order detail screen and applies it all in one
 * pass with render. Each field has two setters: one stores a given SpannableStringBuilder as is,
 * keeping its styling, and the other wraps a String in a fresh builder. Every field starts as an
 * empty builder, so render writes blank text to any view whose setter was never called. For
 * example, setting only the price to "12" leaves priceTv showing 12 and the other nineteen views
 * cleared.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.text.SpannableStringBuilder;

public class  CarOrderDetailActViewDatas {
     /**
      * Fields are package-private and read directly by render; there are no getters.
      */
     SpannableStringBuilder showMsgTvData=new SpannableStringBuilder().append("");
     /**
      * Keeps the caller's builder itself, not a copy, so later edits to that builder show up on
      * the next render.
      */
     public void setShowMsgTvData(SpannableStringBuilder data) {
          showMsgTvData = data;
      }
      /**
       * Builds a new builder from the text, so the view gets plain unstyled text and the stored
       * value does not depend on any object the caller keeps.
       */
      public void setShowMsgTvData(String data) {
          showMsgTvData = new SpannableStringBuilder().append(data);
      }

    SpannableStringBuilder carTypeNameTvData=new SpannableStringBuilder().append("");
    public void setCarTypeNameTvData(SpannableStringBuilder data) {
        carTypeNameTvData = data;
    }
    public void setCarTypeNameTvData(String data) {
        carTypeNameTvData = new SpannableStringBuilder().append(data);
    }

    /**
     * Shown in mvi.xingliTv by render; like every field here, an unset value shows as empty text.
     */
    SpannableStringBuilder xingliTvData=new SpannableStringBuilder().append("");
    public void setXingliTvData(SpannableStringBuilder data) {
        xingliTvData = data;
    }
    public void setXingliTvData(String data) {
        xingliTvData = new SpannableStringBuilder().append(data);
    }

    /**
     * dateTimeTvData and carDateTimeTvData are separate fields that go to dateTimeTv and
     * carDateTimeTv.
     */
    SpannableStringBuilder dateTimeTvData=new SpannableStringBuilder().append("");
    public void setDateTimeTvData(SpannableStringBuilder data) {
        dateTimeTvData = data;
    }
    public void setDateTimeTvData(String data) {
        dateTimeTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder carDateTimeTvData=new SpannableStringBuilder().append("");
    public void setCarDateTimeTvData(SpannableStringBuilder data) {
        carDateTimeTvData = data;
    }
    public void setCarDateTimeTvData(String data) {
        carDateTimeTvData = new SpannableStringBuilder().append(data);
    }

    /**
     * Start and end locations are separate fields rendered to carLocationStartTv and
     * carLocationEndTv, so setting one leaves the other unchanged.
     */
    SpannableStringBuilder carLocationStartTvData=new SpannableStringBuilder().append("");
    public void setCarLocationStartTvData(SpannableStringBuilder data) {
        carLocationStartTvData = data;
    }
    public void setCarLocationStartTvData(String data) {
        carLocationStartTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder carLocationEndTvData=new SpannableStringBuilder().append("");
    public void setCarLocationEndTvData(SpannableStringBuilder data) {
        carLocationEndTvData = data;
    }
    public void setCarLocationEndTvData(String data) {
        carLocationEndTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder carDescribleRuleTvData=new SpannableStringBuilder().append("");
    public void setCarDescribleRuleTvData(SpannableStringBuilder data) {
        carDescribleRuleTvData = data;
    }
    public void setCarDescribleRuleTvData(String data) {
        carDescribleRuleTvData = new SpannableStringBuilder().append(data);
    }

    /**
     * Feeds carOrderTitleTv; each setter call replaces the builder, and the next render shows the
     * new one.
     */
    SpannableStringBuilder carOrderTitleTvData=new SpannableStringBuilder().append("");
    public void setCarOrderTitleTvData(SpannableStringBuilder data) {
        carOrderTitleTvData = data;
    }
    public void setCarOrderTitleTvData(String data) {
        carOrderTitleTvData = new SpannableStringBuilder().append(data);
    }

    /**
     * Feeds carPlaneNoTv; a SpannableStringBuilder passed here keeps its spans when rendered.
     */
    SpannableStringBuilder carPlaneNoTvData=new SpannableStringBuilder().append("");
    public void setCarPlaneNoTvData(SpannableStringBuilder data) {
        carPlaneNoTvData = data;
    }
    public void setCarPlaneNoTvData(String data) {
        carPlaneNoTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder carModelTvData=new SpannableStringBuilder().append("");
    public void setCarModelTvData(SpannableStringBuilder data) {
        carModelTvData = data;
    }
    public void setCarModelTvData(String data) {
        carModelTvData = new SpannableStringBuilder().append(data);
    }

    /**
     * User name and phone feed carUserNameTv and carUserPhoneTv; the create name and phone fields
     * below feed their own separate views.
     */
    SpannableStringBuilder carUserNameTvData=new SpannableStringBuilder().append("");
    public void setCarUserNameTvData(SpannableStringBuilder data) {
        carUserNameTvData = data;
    }
    public void setCarUserNameTvData(String data) {
        carUserNameTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder carUserPhoneTvData=new SpannableStringBuilder().append("");
    public void setCarUserPhoneTvData(SpannableStringBuilder data) {
        carUserPhoneTvData = data;
    }
    public void setCarUserPhoneTvData(String data) {
        carUserPhoneTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder createNameTvData=new SpannableStringBuilder().append("");
    public void setCreateNameTvData(SpannableStringBuilder data) {
        createNameTvData = data;
    }
    public void setCreateNameTvData(String data) {
        createNameTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder createPhoneTvData=new SpannableStringBuilder().append("");
    public void setCreatePhoneTvData(SpannableStringBuilder data) {
        createPhoneTvData = data;
    }
    public void setCreatePhoneTvData(String data) {
        createPhoneTvData = new SpannableStringBuilder().append(data);
    }

    /**
     * applyNo and its reason, and overproof and its reason, are four independent fields; render
     * sets each view whether or not its partner was filled.
     */
    SpannableStringBuilder applyNoTvData=new SpannableStringBuilder().append("");
    public void setApplyNoTvData(SpannableStringBuilder data) {
        applyNoTvData = data;
    }
    public void setApplyNoTvData(String data) {
        applyNoTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder applyNoReasonTvData=new SpannableStringBuilder().append("");
    public void setApplyNoReasonTvData(SpannableStringBuilder data) {
        applyNoReasonTvData = data;
    }
    public void setApplyNoReasonTvData(String data) {
        applyNoReasonTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder overproofTvData=new SpannableStringBuilder().append("");
    public void setOverproofTvData(SpannableStringBuilder data) {
        overproofTvData = data;
    }
    public void setOverproofTvData(String data) {
        overproofTvData = new SpannableStringBuilder().append(data);
    }

    SpannableStringBuilder overproofReasonTvData=new SpannableStringBuilder().append("");
    public void setOverproofReasonTvData(SpannableStringBuilder data) {
        overproofReasonTvData = data;
    }
    public void setOverproofReasonTvData(String data) {
        overproofReasonTvData = new SpannableStringBuilder().append(data);
    }

    /**
     * Feeds priceTv, the last view render updates.
     */
    SpannableStringBuilder priceTvData=new SpannableStringBuilder().append("");
    public void setPriceTvData(SpannableStringBuilder data) {
        priceTvData = data;
    }
    public void setPriceTvData(String data) {
        priceTvData = new SpannableStringBuilder().append(data);
    }


    /**
     * Needs all twenty view fields on mvi to be bound, since each is dereferenced without a check.
     * The calls are independent, so their order does not change the result. Calling render again
     * with the same data applies the same builders again.
     */
    public static void render(CarOrderDetailActivityMVI mvi,CarOrderDetailActViewDatas viewData){
         mvi.showMsgTv.setText(viewData.showMsgTvData);
         mvi.carTypeNameTv.setText(viewData.carTypeNameTvData);
         mvi.xingliTv.setText(viewData.xingliTvData);
         mvi.dateTimeTv.setText(viewData.dateTimeTvData);
         mvi.carDateTimeTv.setText(viewData.carDateTimeTvData);
         mvi.carLocationStartTv.setText(viewData.carLocationStartTvData);
         mvi.carLocationEndTv.setText(viewData.carLocationEndTvData);
         mvi.carDescribleRuleTv.setText(viewData.carDescribleRuleTvData);
         mvi.carOrderTitleTv.setText(viewData.carOrderTitleTvData);
         mvi.carPlaneNoTv.setText(viewData.carPlaneNoTvData);
         mvi.carModelTv.setText(viewData.carModelTvData);
         mvi.carUserNameTv.setText(viewData.carUserNameTvData);
         mvi.carUserPhoneTv.setText(viewData.carUserPhoneTvData);
         mvi.createNameTv.setText(viewData.createNameTvData);
         mvi.createPhoneTv.setText(viewData.createPhoneTvData);
         mvi.applyNoTv.setText(viewData.applyNoTvData);
         mvi.applyNoReasonTv.setText(viewData.applyNoReasonTvData);
         mvi.overproofTv.setText(viewData.overproofTvData);
         mvi.overproofReasonTv.setText(viewData.overproofReasonTvData);
         mvi.priceTv.setText(viewData.priceTvData);

    }
}
