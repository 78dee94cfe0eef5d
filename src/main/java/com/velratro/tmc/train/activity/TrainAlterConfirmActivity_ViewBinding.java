/*
 * Binds each view field of a TrainAlterConfirmActivity to a view in a layout tree through
 * ButterKnife's Utils lookups, and clears those fields again on unbind. The constructor fills
 * every field in one pass from a single root view, using the window's decor view when no root is
 * given. unbind then nulls the same fields and detaches this binder from the activity.
 * Construction must come before unbind, and unbind may run only once per binder.
 */
package com.velratro.tmc.train.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

public class TrainAlterConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; a null value means this binder has
     * already been unbound.
     */
    private TrainAlterConfirmActivity target;

    /**
     * Searches the whole window from its decor view, so it must run after the activity has set its
     * content view, or the first required lookup fails.
     */
    public TrainAlterConfirmActivity_ViewBinding(TrainAlterConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, such as a layout that is inflated but not yet attached to the window;
     * every id looked up below must exist somewhere under source.
     */
    public TrainAlterConfirmActivity_ViewBinding(TrainAlterConfirmActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call finds the id under source and casts the view to the
        // given class. A missing view or a view of another class throws an exception naming the
        // quoted field. One bad id therefore stops the binding midway: fields assigned before it
        // stay set and the rest stay unassigned.
        target.ticketNo = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_ticketNo, "field 'ticketNo'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_state, "field 'state'", TextView.class);
        target.startStation = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_fromCity, "field 'startStation'", TextView.class);
        target.arriveStation = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_toCity, "field 'arriveStation'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_start_date, "field 'startDate'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_start_time, "field 'startTime'", TextView.class);
        target.trainCode = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_trainCode, "field 'trainCode'", TextView.class);
        target.seattype = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_seattype, "field 'seattype'", TextView.class);
        target.arriveTime = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_arrive_time, "field 'arriveTime'", TextView.class);
        target.arriveDate = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_arrive_date, "field 'arriveDate'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_priceall, "field 'price'", TextView.class);
        // cv and psgs_lv are cast to the app's own view classes, so the layout must declare
        // exactly those types under these ids, not plain framework views.
        target.cv = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_cardView, "field 'cv'", TrainDetailCardView.class);
        target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_psgs_lv, "field 'psgs_lv'", MyListView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_commit, "field 'commit'", TextView.class);
        // cover and priceDetail stay plain View with no cast, so a view of any type under these
        // ids is accepted.
        target.cover = Utils.findRequiredView(source, R.id.alter_train_confirm_cover, "field 'cover'");
        // This id and several later ones follow the train_order_detail naming rather than
        // alter_train_confirm, but they must still be present in the layout bound here.
        target.priceDetail = Utils.findRequiredView(source, R.id.train_order_detail_click_bottom, "field 'priceDetail'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.train_alter_confirm_title, "field 'titleView'", TitleView.class);
        target.approveChoseElv = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'approveChoseElv'", MyExpandableListView.class);
        target.layoutApproveChose = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'layoutApproveChose'", LinearLayout.class);
        // textView2 and textView3 are found by their bare ids, so renaming those ids in the layout
        // means changing these lines as well.
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.activityAlterTrainDetail = Utils.findRequiredViewAsType(source, R.id.activity_alter_train_detail, "field 'activityAlterTrainDetail'", FrameLayout.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.trainOrderDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.train_order_detail_weiItem, "field 'trainOrderDetailWeiItem'", TextView.class);
        target.trainOrderDetailItemWeiItem = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_weiItem, "field 'trainOrderDetailItemWeiItem'", LinearLayout.class);
        target.trainOrderDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_weiReason, "field 'trainOrderDetailWeiReason'", TextView.class);
        target.trainOrderDetailWeiReasonArrow = Utils.findRequiredViewAsType(source, R.id.train_order_detail_weiReason_arrow, "field 'trainOrderDetailWeiReasonArrow'", ImageView.class);
        target.trainOrderDetailItemWeiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_weiReason, "field 'trainOrderDetailItemWeiReason'", LinearLayout.class);
        target.weiReasonOfOtherEt = Utils.findRequiredViewAsType(source, R.id.wei_reason_of_other_et, "field 'weiReasonOfOtherEt'", EditText.class);
        target.weiReasonOfOtherLl = Utils.findRequiredViewAsType(source, R.id.wei_reason_of_other_ll, "field 'weiReasonOfOtherLl'", LinearLayout.class);
        target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
        target.basicDecsTv = Utils.findRequiredViewAsType(source, R.id.basicDecsTv, "field 'basicDecsTv'", TextView.class);
        // The RecyclerView fields are only located here, not configured; the activity has to
        // attach adapters and layout managers before they can show any items.
        target.basicInsuranceRv = Utils.findRequiredViewAsType(source, R.id.basicInsuranceRv, "field 'basicInsuranceRv'", RecyclerView.class);
        target.recommendInsuranceRv = Utils.findRequiredViewAsType(source, R.id.recommendInsuranceRv, "field 'recommendInsuranceRv'", RecyclerView.class);
        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", LinearLayout.class);
        target.basicLayout = Utils.findRequiredViewAsType(source, R.id.basicLayout, "field 'basicLayout'", LinearLayout.class);
        target.planeBookInsurance = Utils.findRequiredViewAsType(source, R.id.plane_book_insurance, "field 'planeBookInsurance'", ItemView.class);
        target.ivBaoxianTishi = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_tishi, "field 'ivBaoxianTishi'", ImageView.class);
        target.ivBaoxianArrow = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_arrow, "field 'ivBaoxianArrow'", ImageView.class);
        target.llPeisongAddress = Utils.findRequiredViewAsType(source, R.id.ll_peisong_address, "field 'llPeisongAddress'", LinearLayout.class);
        // The cast is to the android.support.v7 CardView imported above, so the layout must use
        // that class under this id, or the cast fails.
        target.baoxianCard = Utils.findRequiredViewAsType(source, R.id.baoxianCard, "field 'baoxianCard'", CardView.class);
        target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
        target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
        target.trainOrderDetailAlterReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_alterReason, "field 'trainOrderDetailAlterReason'", TextView.class);
        target.trainOrderDetailAlterWeiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_alter_weiReason, "field 'trainOrderDetailAlterWeiReason'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still reaches
        // the activity even though this binder already counts as unbound.
        TrainAlterConfirmActivity target = this.target;
        // A second unbind finds target null and throws, so a repeated unbind in lifecycle code
        // fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field that the constructor set, so the activity keeps no references into the
        // old view tree. Any field added to the constructor needs a matching line here, or it
        // keeps pointing at a detached view.
        target.ticketNo = null;
        target.state = null;
        target.startStation = null;
        target.arriveStation = null;
        target.startDate = null;
        target.startTime = null;
        target.trainCode = null;
        target.seattype = null;
        target.arriveTime = null;
        target.arriveDate = null;
        target.price = null;
        target.cv = null;
        target.psgs_lv = null;
        target.commit = null;
        target.cover = null;
        target.priceDetail = null;
        target.titleView = null;
        target.approveChoseElv = null;
        target.layoutApproveChose = null;
        target.textView2 = null;
        target.activityAlterTrainDetail = null;
        target.textView3 = null;
        target.trainOrderDetailWeiItem = null;
        target.trainOrderDetailItemWeiItem = null;
        target.trainOrderDetailWeiReason = null;
        target.trainOrderDetailWeiReasonArrow = null;
        target.trainOrderDetailItemWeiReason = null;
        target.weiReasonOfOtherEt = null;
        target.weiReasonOfOtherLl = null;
        target.weiReasonTitle = null;
        target.basicDecsTv = null;
        target.basicInsuranceRv = null;
        target.recommendInsuranceRv = null;
        target.recommendLayout = null;
        target.basicLayout = null;
        target.planeBookInsurance = null;
        target.ivBaoxianTishi = null;
        target.ivBaoxianArrow = null;
        target.llPeisongAddress = null;
        target.baoxianCard = null;
        target.approveReasonRv = null;
        target.approveReasonLayout = null;
        target.trainOrderDetailAlterReason = null;
        target.trainOrderDetailAlterWeiReason = null;
    }
}
