/*
 * Holds one show-or-hide flag per view of the car order detail screen, and a static render that
 * applies them all at once. Every flag starts true. Callers in the same package change the
 * package-private fields, then pass the object and a CarOrderDetailActivityMVI holder to render.
 * render turns each flag into VISIBLE or GONE on the view of the same name. No other state is
 * kept, so render can be called any number of times with the same object.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.view.View;

public class CarOrderDetailActViewStatus {


    /**
     * Every flag defaults to true, so a newly built status shows all views until a caller turns
     * flags off. The fields have no modifier, so only classes in this package can set them
     * directly.
     */
    boolean isShowTitleView = true;
    boolean isShowCountdownView = true;
    boolean isShowShowMsgTv = true;
    boolean isShowShowMsgLayout = true;
    boolean isShowCarTypeNameTv = true;
    boolean isShowXingliTv = true;
    boolean isShowDateTimeTv = true;
    boolean isShowDateTimeIc = true;
    boolean isShowCarDateTimeTv = true;
    boolean isShowLocationStartIc = true;
    boolean isShowLocationEndIc = true;
    boolean isShowLocationLineV = true;
    boolean isShowCarLocationStartTv = true;
    boolean isShowCarLocationEndTv = true;
    boolean isShowCard = true;
    boolean isShowCarDescribleRuleTv = true;
    boolean isShowCarOrderTitleTv = true;
    boolean isShowOrderStatusImg = true;
    boolean isShowCarPlaneNoTv = true;
    boolean isShowCarModelTv = true;
    boolean isShowCarUserNameTv = true;
    boolean isShowCarUserPhoneTv = true;
    boolean isShowRecyclerViewExpend = true;
    boolean isShowCreateNameTv = true;
    boolean isShowCreatePhoneTv = true;
    boolean isShowApplyNoTv = true;
    boolean isShowApplyNoLayout = true;
    boolean isShowApplyNoReasonTv = true;
    boolean isShowApplyNoReasonLayout = true;
    boolean isShowOverproofTv = true;
    boolean isShowOverproofLayout = true;
    boolean isShowOverproofReasonTv = true;
    boolean isShowOverproofReasonLayout = true;
    boolean isShowTravelLayout = true;
    boolean isShowCreateLayout = true;
    boolean isShowContentScrollLayout = true;
    boolean isShowPriceTv = true;
    boolean isShowSubmitBtn = true;
    boolean isShowBottomLayout = true;
    boolean isShowCarInfoLayout = true;
    boolean isShowOrderDetailRefreshLayout = true;

    /**
     * Writes every listed view on every call, in field order. A flag the caller did not touch
     * reapplies its current value and does not leave the view as it was. false maps to GONE rather
     * than INVISIBLE, so a hidden view also gives up its layout space. A null mvi, viewStatus or
     * view field throws NullPointerException at that line. Views written by earlier lines stay
     * changed and later ones are not touched.
     */
    public static void render(CarOrderDetailActivityMVI mvi, CarOrderDetailActViewStatus viewStatus) {
        // Example: with only isShowTitleView set to false, titleView becomes GONE and the other 40
        // views written below become VISIBLE.
        mvi.titleView.setVisibility(viewStatus.isShowTitleView ? View.VISIBLE : View.GONE);
        mvi.countdownView.setVisibility(viewStatus.isShowCountdownView ? View.VISIBLE : View.GONE);
        mvi.showMsgTv.setVisibility(viewStatus.isShowShowMsgTv ? View.VISIBLE : View.GONE);
        mvi.showMsgLayout.setVisibility(viewStatus.isShowShowMsgLayout ? View.VISIBLE : View.GONE);
        mvi.carTypeNameTv.setVisibility(viewStatus.isShowCarTypeNameTv ? View.VISIBLE : View.GONE);
        mvi.xingliTv.setVisibility(viewStatus.isShowXingliTv ? View.VISIBLE : View.GONE);
        mvi.dateTimeTv.setVisibility(viewStatus.isShowDateTimeTv ? View.VISIBLE : View.GONE);
        mvi.dateTimeIc.setVisibility(viewStatus.isShowDateTimeIc ? View.VISIBLE : View.GONE);
        mvi.carDateTimeTv.setVisibility(viewStatus.isShowCarDateTimeTv ? View.VISIBLE : View.GONE);
        mvi.locationStartIc.setVisibility(viewStatus.isShowLocationStartIc ? View.VISIBLE : View.GONE);
        mvi.locationEndIc.setVisibility(viewStatus.isShowLocationEndIc ? View.VISIBLE : View.GONE);
        mvi.locationLineV.setVisibility(viewStatus.isShowLocationLineV ? View.VISIBLE : View.GONE);
        mvi.carLocationStartTv.setVisibility(viewStatus.isShowCarLocationStartTv ? View.VISIBLE : View.GONE);
        mvi.carLocationEndTv.setVisibility(viewStatus.isShowCarLocationEndTv ? View.VISIBLE : View.GONE);
        mvi.card.setVisibility(viewStatus.isShowCard ? View.VISIBLE : View.GONE);
        mvi.carDescribleRuleTv.setVisibility(viewStatus.isShowCarDescribleRuleTv ? View.VISIBLE : View.GONE);
        mvi.carOrderTitleTv.setVisibility(viewStatus.isShowCarOrderTitleTv ? View.VISIBLE : View.GONE);
        mvi.orderStatusImg.setVisibility(viewStatus.isShowOrderStatusImg ? View.VISIBLE : View.GONE);
        mvi.carPlaneNoTv.setVisibility(viewStatus.isShowCarPlaneNoTv ? View.VISIBLE : View.GONE);
        mvi.carModelTv.setVisibility(viewStatus.isShowCarModelTv ? View.VISIBLE : View.GONE);
        mvi.carUserNameTv.setVisibility(viewStatus.isShowCarUserNameTv ? View.VISIBLE : View.GONE);
        mvi.carUserPhoneTv.setVisibility(viewStatus.isShowCarUserPhoneTv ? View.VISIBLE : View.GONE);
        mvi.recyclerViewExpend.setVisibility(viewStatus.isShowRecyclerViewExpend ? View.VISIBLE : View.GONE);
        mvi.createNameTv.setVisibility(viewStatus.isShowCreateNameTv ? View.VISIBLE : View.GONE);
        mvi.createPhoneTv.setVisibility(viewStatus.isShowCreatePhoneTv ? View.VISIBLE : View.GONE);
        mvi.applyNoTv.setVisibility(viewStatus.isShowApplyNoTv ? View.VISIBLE : View.GONE);
        mvi.applyNoLayout.setVisibility(viewStatus.isShowApplyNoLayout ? View.VISIBLE : View.GONE);
        mvi.applyNoReasonTv.setVisibility(viewStatus.isShowApplyNoReasonTv ? View.VISIBLE : View.GONE);
        mvi.applyNoReasonLayout.setVisibility(viewStatus.isShowApplyNoReasonLayout ? View.VISIBLE : View.GONE);
        mvi.overproofTv.setVisibility(viewStatus.isShowOverproofTv ? View.VISIBLE : View.GONE);
        mvi.overproofLayout.setVisibility(viewStatus.isShowOverproofLayout ? View.VISIBLE : View.GONE);
        mvi.overproofReasonTv.setVisibility(viewStatus.isShowOverproofReasonTv ? View.VISIBLE : View.GONE);
        mvi.overproofReasonLayout.setVisibility(viewStatus.isShowOverproofReasonLayout ? View.VISIBLE : View.GONE);
        mvi.travelLayout.setVisibility(viewStatus.isShowTravelLayout ? View.VISIBLE : View.GONE);
        mvi.createLayout.setVisibility(viewStatus.isShowCreateLayout ? View.VISIBLE : View.GONE);
        mvi.contentScrollLayout.setVisibility(viewStatus.isShowContentScrollLayout ? View.VISIBLE : View.GONE);
        mvi.priceTv.setVisibility(viewStatus.isShowPriceTv ? View.VISIBLE : View.GONE);
        mvi.submitBtn.setVisibility(viewStatus.isShowSubmitBtn ? View.VISIBLE : View.GONE);
        mvi.bottomLayout.setVisibility(viewStatus.isShowBottomLayout ? View.VISIBLE : View.GONE);
        mvi.carInfoLayout.setVisibility(viewStatus.isShowCarInfoLayout ? View.VISIBLE : View.GONE);
        mvi.orderDetailRefreshLayout.setVisibility(viewStatus.isShowOrderDetailRefreshLayout ? View.VISIBLE : View.GONE);
    }
}
