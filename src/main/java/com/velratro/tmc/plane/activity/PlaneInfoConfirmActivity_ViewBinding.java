/*
 * Binds the view fields of a PlaneInfoConfirmActivity to the views in its inflated layout, and
 * later clears them again. A constructor finds each resource id under a source view and writes the
 * view, cast to the field's declared type, straight into the matching activity field. unbind then
 * sets every one of those same fields back to null. The layout must already be attached when
 * binding starts, and each binding object can be unbound only once.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.PlaneDetailListCardViewNewNoCard;
import com.telvobex.filterbar.FilterBar;

/**
 * Holds one activity instance between binding and unbinding. It keeps no views of its own, because
 * every found view is written onto the activity.
 */
public class PlaneInfoConfirmActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null once unbind runs, and that null value is how a repeated
     * unbind call is detected.
     */
    private PlaneInfoConfirmActivity target;

    /**
     * Searches under the window's decor view, so the activity's content view must be set before
     * this runs. Otherwise the required lookups below find nothing and throw.
     */
    public PlaneInfoConfirmActivity_ViewBinding(PlaneInfoConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If an id is absent under source, or the found view is not of
     * the requested class, ButterKnife throws IllegalStateException, and its message includes the
     * quoted field description. Fields assigned before a failing lookup keep their views, and the
     * later ones stay unset.
     */
    public PlaneInfoConfirmActivity_ViewBinding(PlaneInfoConfirmActivity target, View source) {
        // The target is stored before any lookup so that unbind can reach the same activity
        // afterwards.
        this.target = target;

        // The quoted string only labels the field in error messages. The lookup itself uses the id
        // and the class.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
        target.planeFromCityTv = Utils.findRequiredViewAsType(source, R.id.plane_from_city_tv, "field 'planeFromCityTv'", TextView.class);
        target.singIv = Utils.findRequiredViewAsType(source, R.id.sing_iv, "field 'singIv'", ImageView.class);
        target.wangfanIv = Utils.findRequiredViewAsType(source, R.id.wangfan_iv, "field 'wangfanIv'", ImageView.class);
        target.planeToCityTv = Utils.findRequiredViewAsType(source, R.id.plane_to_city_tv, "field 'planeToCityTv'", TextView.class);
        target.titleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'titleHome'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.planeBookAllprice = Utils.findRequiredViewAsType(source, R.id.plane_book_allprice, "field 'planeBookAllprice'", TextView.class);
        target.planeBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.plane_book_click_pricedetail, "field 'planeBookClickPricedetail'", LinearLayout.class);
        target.planeBookCommit = Utils.findRequiredViewAsType(source, R.id.plane_book_commit, "field 'planeBookCommit'", TextView.class);
        target.btmSend = Utils.findRequiredViewAsType(source, R.id.btm_send, "field 'btmSend'", LinearLayout.class);
        // Both cards share one custom view class but have distinct ids, so each field receives its
        // own instance.
        target.planeBookCardview1 = Utils.findRequiredViewAsType(source, R.id.plane_book_cardview1, "field 'planeBookCardview1'", PlaneDetailListCardViewNewNoCard.class);
        target.planeBookCardview2 = Utils.findRequiredViewAsType(source, R.id.plane_book_cardview2, "field 'planeBookCardview2'", PlaneDetailListCardViewNewNoCard.class);
        target.goBackArrow11 = Utils.findRequiredViewAsType(source, R.id.go_back_arrow_11, "field 'goBackArrow11'", LinearLayout.class);
        target.goBackUp11 = Utils.findRequiredViewAsType(source, R.id.go_back_up_11, "field 'goBackUp11'", LinearLayout.class);
        // This id and the one for planeApproveOrderDetailLv both resolve to MyExpandableListView.
        // A layout change that swaps either view for another class fails here at bind time, not
        // later at use.
        target.planeInfoConfirmPsgLv = Utils.findRequiredViewAsType(source, R.id.plane_info_confirm_psg_lv, "field 'planeInfoConfirmPsgLv'", MyExpandableListView.class);
        target.planePayWay = Utils.findRequiredViewAsType(source, R.id.plane_pay_way, "field 'planePayWay'", ItemView.class);
        target.planeBookInsurance = Utils.findRequiredViewAsType(source, R.id.plane_book_insurance, "field 'planeBookInsurance'", ItemView.class);
        target.planeBookPeisongAddr = Utils.findRequiredViewAsType(source, R.id.plane_book_peisong_addr, "field 'planeBookPeisongAddr'", ItemView.class);
        target.chailvInfoTv = Utils.findRequiredViewAsType(source, R.id.chailv_info_tv, "field 'chailvInfoTv'", TextView.class);
        target.planeBookApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_book_applyNo, "field 'planeBookApplyNo'", ItemView.class);
        target.planeSendDetailReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_reason, "field 'planeSendDetailReason'", ItemView.class);
        target.planeSendDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_weiItem, "field 'planeSendDetailWeiItem'", ItemView.class);
        target.planeSendDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_weiReason, "field 'planeSendDetailWeiReason'", ItemView.class);
        target.planeInfoApproveName = Utils.findRequiredViewAsType(source, R.id.plane_info_approve_name, "field 'planeInfoApproveName'", TextView.class);
        target.planeApproveOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.plane_approve_order_detail_lv, "field 'planeApproveOrderDetailLv'", MyExpandableListView.class);
        target.planeConfirmApproveStatusLl = Utils.findRequiredViewAsType(source, R.id.plane_confirm_approveStatus_ll, "field 'planeConfirmApproveStatusLl'", LinearLayout.class);
        target.planeBookContact = Utils.findRequiredViewAsType(source, R.id.plane_book_contact, "field 'planeBookContact'", ItemView.class);
        target.planeBookTel = Utils.findRequiredViewAsType(source, R.id.plane_book_tel, "field 'planeBookTel'", ItemView.class);
        target.planeBookEmail = Utils.findRequiredViewAsType(source, R.id.plane_book_email, "field 'planeBookEmail'", ItemView.class);
        target.planeInfoConfirmContactSendWay = Utils.findRequiredViewAsType(source, R.id.plane_info_confirm_contact_send_way, "field 'planeInfoConfirmContactSendWay'", ItemView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", FilterBar.class);
        target.activityPlaneBook = Utils.findRequiredViewAsType(source, R.id.activity_plane_book, "field 'activityPlaneBook'", RelativeLayout.class);
        target.paymentType = Utils.findRequiredViewAsType(source, R.id.paymentType, "field 'paymentType'", ItemView.class);
        // Bound without a class argument, so the field receives a plain View and no type check is
        // made. The view must still exist under source.
        target.shenpei = Utils.findRequiredView(source, R.id.shenpei, "field 'shenpei'");
    }

    @Override
    public void unbind() {
        PlaneInfoConfirmActivity target = this.target;
        // A second call finds target already null and throws, so each binding object can be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the field resets, so the guard above also trips
        // on any later call.
        this.target = null;

        // The fields are nulled in the same order and set as they were assigned in the
        // constructor. A field added to the constructor must also be cleared here, or the activity
        // keeps that view after unbinding.
        target.titleBack = null;
        target.planeFromCityTv = null;
        target.singIv = null;
        target.wangfanIv = null;
        target.planeToCityTv = null;
        target.titleHome = null;
        target.rlTop = null;
        target.planeBookAllprice = null;
        target.planeBookClickPricedetail = null;
        target.planeBookCommit = null;
        target.btmSend = null;
        target.planeBookCardview1 = null;
        target.planeBookCardview2 = null;
        target.goBackArrow11 = null;
        target.goBackUp11 = null;
        target.planeInfoConfirmPsgLv = null;
        target.planePayWay = null;
        target.planeBookInsurance = null;
        target.planeBookPeisongAddr = null;
        target.chailvInfoTv = null;
        target.planeBookApplyNo = null;
        target.planeSendDetailReason = null;
        target.planeSendDetailWeiItem = null;
        target.planeSendDetailWeiReason = null;
        target.planeInfoApproveName = null;
        target.planeApproveOrderDetailLv = null;
        target.planeConfirmApproveStatusLl = null;
        target.planeBookContact = null;
        target.planeBookTel = null;
        target.planeBookEmail = null;
        target.planeInfoConfirmContactSendWay = null;
        target.bottomBar = null;
        target.activityPlaneBook = null;
        target.paymentType = null;
        target.shenpei = null;
    }
}
