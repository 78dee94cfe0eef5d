/*
 * Holds one show/hide flag for each view of a car order detail screen and applies them all to the
 * screen in one pass. Every flag starts true, so a new instance shows everything. Callers turn
 * off, through the setters, whatever a given order state should hide, then pass the instance and
 * the view holder to render. render reads each flag through its getter and maps true to VISIBLE
 * and false to GONE. The object holds no view references, so it can be built and adjusted before
 * the views exist, but render needs every view field of the holder already assigned.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class CarOrderDetailViewStatus {

    /**
     * Every flag defaults to true, so code only has to switch off what a given state hides. The
     * fields are package-private, so classes in this package can also set them directly instead of
     * through the setters, and render sees the same values either way.
     */
    boolean isShowTitleView = true;
    boolean isShowCountdownView = true;
    /**
     * The ShowMsg pair, like the ApplyNo, ApplyNoReason, Overproof and OverproofReason pairs
     * below, keeps separate flags for a Tv and a Layout. render applies each flag to its own view,
     * so turning one off leaves the other as it was.
     */
    boolean isShowShowMsgTv = true;
    boolean isShowShowMsgLayout = true;
    boolean isShowCarTypeNameTv = true;
    boolean isShowXingliTv = true;
    boolean isShowDateTimeTv = true;
    /**
     * Icon and text flags are separate as well, so hiding a text view does not hide its icon
     * unless both flags are set false.
     */
    boolean isShowDateTimeIc = true;
    boolean isShowCarDateTimeTv = true;
    /**
     * The location icons, LocationLineV and the two location texts each have their own flag.
     * Nothing in this class turns one off when another is off, so the caller must keep them
     * consistent.
     */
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
    /**
     * Governs recyclerViewExpend as a whole; with GONE the list and all its item views vanish
     * together, whatever its adapter holds.
     */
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
    /**
     * When a flag for a view group is false, Android draws none of that group's children. Any
     * child's own true flag then has no visible effect until the group flag is true again.
     */
    boolean isShowContentScrollLayout = true;
    boolean isShowPriceTv = true;
    boolean isShowSubmitBtn = true;
    boolean isShowBottomLayout = true;
    boolean isShowCarInfoLayout = true;
    /**
     * Any flag added after this one must also be applied in render and listed in toString, because
     * neither loops over the fields. A flag missing from render leaves its view with whatever
     * visibility it already had.
     */
    boolean isShowOrderDetailRefreshLayout = true;

    /**
     * Maps true to VISIBLE and false to GONE, so a hidden view also gives up its layout space
     * rather than leaving a blank gap as INVISIBLE would. Neither argument may be null, and every
     * view field of mvi read here must already be assigned. The method is static and keeps no
     * state, so calling it again with the same flags sets the same visibility. Calling it after a
     * flag changes is the only way the change reaches the screen.
     */
    public static void render(CarOrderDetailActivityMVI mvi, CarOrderDetailViewStatus viewStatus) {

        // Worked case: after setShowTitleView(false), isShowTitleView() returns false, so
        // titleView gets GONE; a fresh instance returns true, so titleView gets VISIBLE. Every
        // line below follows the same mapping.
        mvi.titleView.setVisibility(viewStatus.isShowTitleView() ? VISIBLE : GONE);
        // Only visibility is set here. Whether a countdown should start is tracked separately as
        // CarOrderStatus.isStartCountDown, and nothing in this method ties the two together.
        mvi.countdownView.setVisibility(viewStatus.isShowCountdownView() ? VISIBLE : GONE);
        // The message text and its layout each get their own call. With the text flag false and
        // the layout flag true, the layout stays shown while the text is gone.
        mvi.showMsgTv.setVisibility(viewStatus.isShowShowMsgTv() ? VISIBLE : GONE);
        mvi.showMsgLayout.setVisibility(viewStatus.isShowShowMsgLayout() ? VISIBLE : GONE);
        mvi.carTypeNameTv.setVisibility(viewStatus.isShowCarTypeNameTv() ? VISIBLE : GONE);
        mvi.xingliTv.setVisibility(viewStatus.isShowXingliTv() ? VISIBLE : GONE);
        mvi.dateTimeTv.setVisibility(viewStatus.isShowDateTimeTv() ? VISIBLE : GONE);
        mvi.dateTimeIc.setVisibility(viewStatus.isShowDateTimeIc() ? VISIBLE : GONE);
        mvi.carDateTimeTv.setVisibility(viewStatus.isShowCarDateTimeTv() ? VISIBLE : GONE);
        mvi.locationStartIc.setVisibility(viewStatus.isShowLocationStartIc() ? VISIBLE : GONE);
        mvi.locationEndIc.setVisibility(viewStatus.isShowLocationEndIc() ? VISIBLE : GONE);
        mvi.locationLineV.setVisibility(viewStatus.isShowLocationLineV() ? VISIBLE : GONE);
        mvi.carLocationStartTv.setVisibility(viewStatus.isShowCarLocationStartTv() ? VISIBLE : GONE);
        mvi.carLocationEndTv.setVisibility(viewStatus.isShowCarLocationEndTv() ? VISIBLE : GONE);
        mvi.card.setVisibility(viewStatus.isShowCard() ? VISIBLE : GONE);
        mvi.carDescribleRuleTv.setVisibility(viewStatus.isShowCarDescribleRuleTv() ? VISIBLE : GONE);
        mvi.carOrderTitleTv.setVisibility(viewStatus.isShowCarOrderTitleTv() ? VISIBLE : GONE);
        // CarOrderStatus carries a drawable from Helper.getOrderStatus, but this method sets no
        // image; it only decides whether orderStatusImg is shown.
        mvi.orderStatusImg.setVisibility(viewStatus.isShowOrderStatusImg() ? VISIBLE : GONE);
        mvi.carPlaneNoTv.setVisibility(viewStatus.isShowCarPlaneNoTv() ? VISIBLE : GONE);
        mvi.carModelTv.setVisibility(viewStatus.isShowCarModelTv() ? VISIBLE : GONE);
        mvi.carUserNameTv.setVisibility(viewStatus.isShowCarUserNameTv() ? VISIBLE : GONE);
        mvi.carUserPhoneTv.setVisibility(viewStatus.isShowCarUserPhoneTv() ? VISIBLE : GONE);
        mvi.recyclerViewExpend.setVisibility(viewStatus.isShowRecyclerViewExpend() ? VISIBLE : GONE);
        mvi.createNameTv.setVisibility(viewStatus.isShowCreateNameTv() ? VISIBLE : GONE);
        mvi.createPhoneTv.setVisibility(viewStatus.isShowCreatePhoneTv() ? VISIBLE : GONE);
        mvi.applyNoTv.setVisibility(viewStatus.isShowApplyNoTv() ? VISIBLE : GONE);
        mvi.applyNoLayout.setVisibility(viewStatus.isShowApplyNoLayout() ? VISIBLE : GONE);
        mvi.applyNoReasonTv.setVisibility(viewStatus.isShowApplyNoReasonTv() ? VISIBLE : GONE);
        mvi.applyNoReasonLayout.setVisibility(viewStatus.isShowApplyNoReasonLayout() ? VISIBLE : GONE);
        mvi.overproofTv.setVisibility(viewStatus.isShowOverproofTv() ? VISIBLE : GONE);
        mvi.overproofLayout.setVisibility(viewStatus.isShowOverproofLayout() ? VISIBLE : GONE);
        mvi.overproofReasonTv.setVisibility(viewStatus.isShowOverproofReasonTv() ? VISIBLE : GONE);
        mvi.overproofReasonLayout.setVisibility(viewStatus.isShowOverproofReasonLayout() ? VISIBLE : GONE);
        mvi.travelLayout.setVisibility(viewStatus.isShowTravelLayout() ? VISIBLE : GONE);
        mvi.createLayout.setVisibility(viewStatus.isShowCreateLayout() ? VISIBLE : GONE);
        // The calls run top to bottom, but their order does not change the outcome. Each
        // setVisibility touches one view, so the final state depends only on the flags.
        mvi.contentScrollLayout.setVisibility(viewStatus.isShowContentScrollLayout() ? VISIBLE : GONE);
        mvi.priceTv.setVisibility(viewStatus.isShowPriceTv() ? VISIBLE : GONE);
        mvi.submitBtn.setVisibility(viewStatus.isShowSubmitBtn() ? VISIBLE : GONE);
        mvi.bottomLayout.setVisibility(viewStatus.isShowBottomLayout() ? VISIBLE : GONE);
        mvi.carInfoLayout.setVisibility(viewStatus.isShowCarInfoLayout() ? VISIBLE : GONE);
        // If any views set earlier in this pass sit inside orderDetailRefreshLayout, a false flag
        // here hides them all, even those just set VISIBLE.
        mvi.orderDetailRefreshLayout.setVisibility(viewStatus.isShowOrderDetailRefreshLayout() ? VISIBLE : GONE);



    }


    /**
     * render reads every flag through a getter like this one rather than through the field. Each
     * getter must therefore return its own field for the screen to match the stored flags.
     */
    public boolean isShowTitleView() {
        return isShowTitleView;
    }

    /**
     * Setters only store the value. The screen changes only when render is next called with this
     * instance.
     */
    public void setShowTitleView(boolean showTitleView) {
        isShowTitleView = showTitleView;
    }

    public boolean isShowCountdownView() {
        return isShowCountdownView;
    }

    public void setShowCountdownView(boolean showCountdownView) {
        isShowCountdownView = showCountdownView;
    }

    public boolean isShowShowMsgTv() {
        return isShowShowMsgTv;
    }

    public void setShowShowMsgTv(boolean showShowMsgTv) {
        isShowShowMsgTv = showShowMsgTv;
    }

    public boolean isShowShowMsgLayout() {
        return isShowShowMsgLayout;
    }

    public void setShowShowMsgLayout(boolean showShowMsgLayout) {
        isShowShowMsgLayout = showShowMsgLayout;
    }

    public boolean isShowCarTypeNameTv() {
        return isShowCarTypeNameTv;
    }

    public void setShowCarTypeNameTv(boolean showCarTypeNameTv) {
        isShowCarTypeNameTv = showCarTypeNameTv;
    }

    public boolean isShowXingliTv() {
        return isShowXingliTv;
    }

    public void setShowXingliTv(boolean showXingliTv) {
        isShowXingliTv = showXingliTv;
    }

    public boolean isShowDateTimeTv() {
        return isShowDateTimeTv;
    }

    public void setShowDateTimeTv(boolean showDateTimeTv) {
        isShowDateTimeTv = showDateTimeTv;
    }

    public boolean isShowDateTimeIc() {
        return isShowDateTimeIc;
    }

    public void setShowDateTimeIc(boolean showDateTimeIc) {
        isShowDateTimeIc = showDateTimeIc;
    }

    public boolean isShowCarDateTimeTv() {
        return isShowCarDateTimeTv;
    }

    public void setShowCarDateTimeTv(boolean showCarDateTimeTv) {
        isShowCarDateTimeTv = showCarDateTimeTv;
    }

    public boolean isShowLocationStartIc() {
        return isShowLocationStartIc;
    }

    public void setShowLocationStartIc(boolean showLocationStartIc) {
        isShowLocationStartIc = showLocationStartIc;
    }

    public boolean isShowLocationEndIc() {
        return isShowLocationEndIc;
    }

    public void setShowLocationEndIc(boolean showLocationEndIc) {
        isShowLocationEndIc = showLocationEndIc;
    }

    public boolean isShowLocationLineV() {
        return isShowLocationLineV;
    }

    public void setShowLocationLineV(boolean showLocationLineV) {
        isShowLocationLineV = showLocationLineV;
    }

    public boolean isShowCarLocationStartTv() {
        return isShowCarLocationStartTv;
    }

    public void setShowCarLocationStartTv(boolean showCarLocationStartTv) {
        isShowCarLocationStartTv = showCarLocationStartTv;
    }

    public boolean isShowCarLocationEndTv() {
        return isShowCarLocationEndTv;
    }

    public void setShowCarLocationEndTv(boolean showCarLocationEndTv) {
        isShowCarLocationEndTv = showCarLocationEndTv;
    }

    public boolean isShowCard() {
        return isShowCard;
    }

    public void setShowCard(boolean showCard) {
        isShowCard = showCard;
    }

    public boolean isShowCarDescribleRuleTv() {
        return isShowCarDescribleRuleTv;
    }

    public void setShowCarDescribleRuleTv(boolean showCarDescribleRuleTv) {
        isShowCarDescribleRuleTv = showCarDescribleRuleTv;
    }

    public boolean isShowCarOrderTitleTv() {
        return isShowCarOrderTitleTv;
    }

    public void setShowCarOrderTitleTv(boolean showCarOrderTitleTv) {
        isShowCarOrderTitleTv = showCarOrderTitleTv;
    }

    public boolean isShowOrderStatusImg() {
        return isShowOrderStatusImg;
    }

    public void setShowOrderStatusImg(boolean showOrderStatusImg) {
        isShowOrderStatusImg = showOrderStatusImg;
    }

    public boolean isShowCarPlaneNoTv() {
        return isShowCarPlaneNoTv;
    }

    public void setShowCarPlaneNoTv(boolean showCarPlaneNoTv) {
        isShowCarPlaneNoTv = showCarPlaneNoTv;
    }

    public boolean isShowCarModelTv() {
        return isShowCarModelTv;
    }

    public void setShowCarModelTv(boolean showCarModelTv) {
        isShowCarModelTv = showCarModelTv;
    }

    public boolean isShowCarUserNameTv() {
        return isShowCarUserNameTv;
    }

    public void setShowCarUserNameTv(boolean showCarUserNameTv) {
        isShowCarUserNameTv = showCarUserNameTv;
    }

    public boolean isShowCarUserPhoneTv() {
        return isShowCarUserPhoneTv;
    }

    public void setShowCarUserPhoneTv(boolean showCarUserPhoneTv) {
        isShowCarUserPhoneTv = showCarUserPhoneTv;
    }

    public boolean isShowRecyclerViewExpend() {
        return isShowRecyclerViewExpend;
    }

    public void setShowRecyclerViewExpend(boolean showRecyclerViewExpend) {
        isShowRecyclerViewExpend = showRecyclerViewExpend;
    }

    public boolean isShowCreateNameTv() {
        return isShowCreateNameTv;
    }

    public void setShowCreateNameTv(boolean showCreateNameTv) {
        isShowCreateNameTv = showCreateNameTv;
    }

    public boolean isShowCreatePhoneTv() {
        return isShowCreatePhoneTv;
    }

    public void setShowCreatePhoneTv(boolean showCreatePhoneTv) {
        isShowCreatePhoneTv = showCreatePhoneTv;
    }

    public boolean isShowApplyNoTv() {
        return isShowApplyNoTv;
    }

    public void setShowApplyNoTv(boolean showApplyNoTv) {
        isShowApplyNoTv = showApplyNoTv;
    }

    public boolean isShowApplyNoLayout() {
        return isShowApplyNoLayout;
    }

    public void setShowApplyNoLayout(boolean showApplyNoLayout) {
        isShowApplyNoLayout = showApplyNoLayout;
    }

    public boolean isShowApplyNoReasonTv() {
        return isShowApplyNoReasonTv;
    }

    public void setShowApplyNoReasonTv(boolean showApplyNoReasonTv) {
        isShowApplyNoReasonTv = showApplyNoReasonTv;
    }

    public boolean isShowApplyNoReasonLayout() {
        return isShowApplyNoReasonLayout;
    }

    public void setShowApplyNoReasonLayout(boolean showApplyNoReasonLayout) {
        isShowApplyNoReasonLayout = showApplyNoReasonLayout;
    }

    public boolean isShowOverproofTv() {
        return isShowOverproofTv;
    }

    public void setShowOverproofTv(boolean showOverproofTv) {
        isShowOverproofTv = showOverproofTv;
    }

    public boolean isShowOverproofLayout() {
        return isShowOverproofLayout;
    }

    public void setShowOverproofLayout(boolean showOverproofLayout) {
        isShowOverproofLayout = showOverproofLayout;
    }

    public boolean isShowOverproofReasonTv() {
        return isShowOverproofReasonTv;
    }

    public void setShowOverproofReasonTv(boolean showOverproofReasonTv) {
        isShowOverproofReasonTv = showOverproofReasonTv;
    }

    public boolean isShowOverproofReasonLayout() {
        return isShowOverproofReasonLayout;
    }

    public void setShowOverproofReasonLayout(boolean showOverproofReasonLayout) {
        isShowOverproofReasonLayout = showOverproofReasonLayout;
    }

    public boolean isShowTravelLayout() {
        return isShowTravelLayout;
    }

    public void setShowTravelLayout(boolean showTravelLayout) {
        isShowTravelLayout = showTravelLayout;
    }

    public boolean isShowCreateLayout() {
        return isShowCreateLayout;
    }

    public void setShowCreateLayout(boolean showCreateLayout) {
        isShowCreateLayout = showCreateLayout;
    }

    public boolean isShowContentScrollLayout() {
        return isShowContentScrollLayout;
    }

    public void setShowContentScrollLayout(boolean showContentScrollLayout) {
        isShowContentScrollLayout = showContentScrollLayout;
    }

    public boolean isShowPriceTv() {
        return isShowPriceTv;
    }

    public void setShowPriceTv(boolean showPriceTv) {
        isShowPriceTv = showPriceTv;
    }

    public boolean isShowSubmitBtn() {
        return isShowSubmitBtn;
    }

    public void setShowSubmitBtn(boolean showSubmitBtn) {
        isShowSubmitBtn = showSubmitBtn;
    }

    public boolean isShowBottomLayout() {
        return isShowBottomLayout;
    }

    public void setShowBottomLayout(boolean showBottomLayout) {
        isShowBottomLayout = showBottomLayout;
    }

    public boolean isShowCarInfoLayout() {
        return isShowCarInfoLayout;
    }

    public void setShowCarInfoLayout(boolean showCarInfoLayout) {
        isShowCarInfoLayout = showCarInfoLayout;
    }

    public boolean isShowOrderDetailRefreshLayout() {
        return isShowOrderDetailRefreshLayout;
    }

    public void setShowOrderDetailRefreshLayout(boolean showOrderDetailRefreshLayout) {
        isShowOrderDetailRefreshLayout = showOrderDetailRefreshLayout;
    }


    /**
     * Builds one line that names every flag as name=value in declaration order. For example, when
     * only the countdown is hidden it gives CarOrderDetailViewStatus{isShowTitleView=true,
     * isShowCountdownView=false, ...}. It reports the stored flags, not what the views currently
     * show, and the two can differ until render runs.
     */
    @Override
    public String toString() {
        return "CarOrderDetailViewStatus{" +
                "isShowTitleView=" + isShowTitleView +
                ", isShowCountdownView=" + isShowCountdownView +
                ", isShowShowMsgTv=" + isShowShowMsgTv +
                ", isShowShowMsgLayout=" + isShowShowMsgLayout +
                ", isShowCarTypeNameTv=" + isShowCarTypeNameTv +
                ", isShowXingliTv=" + isShowXingliTv +
                ", isShowDateTimeTv=" + isShowDateTimeTv +
                ", isShowDateTimeIc=" + isShowDateTimeIc +
                ", isShowCarDateTimeTv=" + isShowCarDateTimeTv +
                ", isShowLocationStartIc=" + isShowLocationStartIc +
                ", isShowLocationEndIc=" + isShowLocationEndIc +
                ", isShowLocationLineV=" + isShowLocationLineV +
                ", isShowCarLocationStartTv=" + isShowCarLocationStartTv +
                ", isShowCarLocationEndTv=" + isShowCarLocationEndTv +
                ", isShowCard=" + isShowCard +
                ", isShowCarDescribleRuleTv=" + isShowCarDescribleRuleTv +
                ", isShowCarOrderTitleTv=" + isShowCarOrderTitleTv +
                ", isShowOrderStatusImg=" + isShowOrderStatusImg +
                ", isShowCarPlaneNoTv=" + isShowCarPlaneNoTv +
                ", isShowCarModelTv=" + isShowCarModelTv +
                ", isShowCarUserNameTv=" + isShowCarUserNameTv +
                ", isShowCarUserPhoneTv=" + isShowCarUserPhoneTv +
                ", isShowRecyclerViewExpend=" + isShowRecyclerViewExpend +
                ", isShowCreateNameTv=" + isShowCreateNameTv +
                ", isShowCreatePhoneTv=" + isShowCreatePhoneTv +
                ", isShowApplyNoTv=" + isShowApplyNoTv +
                ", isShowApplyNoLayout=" + isShowApplyNoLayout +
                ", isShowApplyNoReasonTv=" + isShowApplyNoReasonTv +
                ", isShowApplyNoReasonLayout=" + isShowApplyNoReasonLayout +
                ", isShowOverproofTv=" + isShowOverproofTv +
                ", isShowOverproofLayout=" + isShowOverproofLayout +
                ", isShowOverproofReasonTv=" + isShowOverproofReasonTv +
                ", isShowOverproofReasonLayout=" + isShowOverproofReasonLayout +
                ", isShowTravelLayout=" + isShowTravelLayout +
                ", isShowCreateLayout=" + isShowCreateLayout +
                ", isShowContentScrollLayout=" + isShowContentScrollLayout +
                ", isShowPriceTv=" + isShowPriceTv +
                ", isShowSubmitBtn=" + isShowSubmitBtn +
                ", isShowBottomLayout=" + isShowBottomLayout +
                ", isShowCarInfoLayout=" + isShowCarInfoLayout +
                ", isShowOrderDetailRefreshLayout=" + isShowOrderDetailRefreshLayout +
                '}';
    }





}
