/*
 * Binds the view fields of PlaneAlterConfirmActivity to the views in its layout by resource id,
 * and wires the commit view's click to the activity's onSureClick. The constructor does all
 * lookups and assignments in one pass, using either a given root view or the window's decor view.
 * unbind reverses this: it clears every bound field and detaches the click listener. It may run
 * only once per binding.
 */
package com.velratro.tmc.plane.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.PlaneDetailCardViewOld;
import com.velratro.tmc.views.TitleView;

/**
 * Implements Unbinder, so the owner holds this object and calls unbind to release the activity's
 * view references.
 */
public class PlaneAlterConfirmActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is cleared in unbind, and that null value is how a second
     * unbind is detected.
     */
    private PlaneAlterConfirmActivity target;

    /**
     * Kept only so unbind can remove the click listener that the constructor set on this view.
     */
    private View commitClickView;

    /**
     * Convenience constructor: the activity's window decor view is used as the root for every
     * lookup, so the activity's content view must already be set.
     */
    public PlaneAlterConfirmActivity_ViewBinding(PlaneAlterConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call looks the id up under source and casts it to the given
     * class. The quoted field description is used in the error Butterknife raises when the view is
     * missing or has another type.
     */
    public PlaneAlterConfirmActivity_ViewBinding(final PlaneAlterConfirmActivity target, View source) {
        this.target = target;

        target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_orderNo, "field 'orderNo_tv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleView'", TitleView.class);
        target.ticketState_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_ticketStatus, "field 'ticketState_tv'", TextView.class);
        target.time_dept_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_time_dept, "field 'time_dept_tv'", TextView.class);
        target.airport_dept_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_airport_dept, "field 'airport_dept_tv'", TextView.class);
        target.airport_arri_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_airport_arri, "field 'airport_arri_tv'", TextView.class);
        target.airline_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_airline, "field 'airline_tv'", TextView.class);
        target.time_arri_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_time_arri, "field 'time_arri_tv'", TextView.class);
        target.price_all_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_price_all, "field 'price_all_tv'", TextView.class);
        target.price_desc_tv = Utils.findRequiredViewAsType(source, R.id.price_desc_tv, "field 'price_desc_tv'", TextView.class);
        // The commit view is looked up once and used twice, both as a field and as a click target,
        // so the untyped lookup is done first and then cast.
        View view = Utils.findRequiredView(source, R.id.plane_alter_confirm_commit, "field 'commit_tv' and method 'onSureClick'");
        target.commit_tv = Utils.castView(view, R.id.plane_alter_confirm_commit, "field 'commit_tv'", TextView.class);
        // The untyped reference is stored separately because the typed field on the activity is
        // set to null in unbind before the listener is removed.
        commitClickView = view;
        // Butterknife's DebouncingOnClickListener drops clicks that arrive while an earlier one is
        // still being dispatched, so quick repeated taps do not call onSureClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to the activity's handler with no view argument, so onSureClick must
                // take no parameters.
                target.onSureClick();
            }
        });
        // From here on, lookups only assign fields. The order has no effect, since no binding
        // reads another one.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_cardview, "field 'cardView'", PlaneDetailCardViewOld.class);
        target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_psgs_lv, "field 'psgs_lv'", ListView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'expandableListView'", MyExpandableListView.class);
        target.llApproveLayout = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'llApproveLayout'", LinearLayout.class);
        target.llAlterReason = Utils.findRequiredViewAsType(source, R.id.plane_confirm_alter_reason_ll, "field 'llAlterReason'", LinearLayout.class);
        target.itemReason = Utils.findRequiredViewAsType(source, R.id.plane_confirm_alter_reason_iv, "field 'itemReason'", ItemView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.plane_confirm_alter_reason_desc, "field 'etReason'", EditText.class);
        target.itemWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_weiItem, "field 'itemWeiItem'", ItemView.class);
        target.llChoseWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_item_weiReason, "field 'llChoseWeiReason'", LinearLayout.class);
        target.itemChoseWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_weiReason, "field 'itemChoseWeiReason'", ItemView.class);
        target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
        target.reasonNeedTv = Utils.findRequiredViewAsType(source, R.id.reasonNeedTv, "field 'reasonNeedTv'", TextView.class);
        target.planeConfirmAlterReasonDescLl = Utils.findRequiredViewAsType(source, R.id.plane_confirm_alter_reason_desc_ll, "field 'planeConfirmAlterReasonDescLl'", LinearLayout.class);
        target.cardFragmentLayout = Utils.findRequiredViewAsType(source, R.id.card_fragment_layout, "field 'cardFragmentLayout'", FrameLayout.class);
        target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
        target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.activityPlaneAlterConfirm = Utils.findRequiredViewAsType(source, R.id.activity_plane_alter_confirm, "field 'activityPlaneAlterConfirm'", LinearLayout.class);
        target.basicDecsTv = Utils.findRequiredViewAsType(source, R.id.basicDecsTv, "field 'basicDecsTv'", TextView.class);
        target.basicInsuranceRv = Utils.findRequiredViewAsType(source, R.id.basicInsuranceRv, "field 'basicInsuranceRv'", RecyclerView.class);
        target.recommendInsuranceRv = Utils.findRequiredViewAsType(source, R.id.recommendInsuranceRv, "field 'recommendInsuranceRv'", RecyclerView.class);
        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", LinearLayout.class);
        target.basicLayout = Utils.findRequiredViewAsType(source, R.id.basicLayout, "field 'basicLayout'", LinearLayout.class);
        target.planeBookInsurance = Utils.findRequiredViewAsType(source, R.id.plane_book_insurance, "field 'planeBookInsurance'", ItemView.class);
        target.ivBaoxianTishi = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_tishi, "field 'ivBaoxianTishi'", ImageView.class);
        target.ivBaoxianArrow = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_arrow, "field 'ivBaoxianArrow'", ImageView.class);
        target.llPeisongAddress = Utils.findRequiredViewAsType(source, R.id.ll_peisong_address, "field 'llPeisongAddress'", LinearLayout.class);
        // Last field binding. Any field added to the constructor needs a matching null assignment
        // in unbind, or the activity will keep the view after unbinding.
        target.baoxianCard = Utils.findRequiredViewAsType(source, R.id.baoxianCard, "field 'baoxianCard'", CardView.class);
    }

    /**
     * Releases every binding and detaches the click listener. After this, any use of the
     * activity's bound fields will see null.
     */
    @Override
    public void unbind() {
        PlaneAlterConfirmActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so this binding no longer holds the
        // activity even while the remaining lines run.
        this.target = null;

        // Clears the same fields the constructor set, in the same order, so the views can be
        // released with the layout.
        target.orderNo_tv = null;
        target.titleView = null;
        target.ticketState_tv = null;
        target.time_dept_tv = null;
        target.airport_dept_tv = null;
        target.airport_arri_tv = null;
        target.airline_tv = null;
        target.time_arri_tv = null;
        target.price_all_tv = null;
        target.price_desc_tv = null;
        target.commit_tv = null;
        target.cardView = null;
        target.psgs_lv = null;
        target.expandableListView = null;
        target.llApproveLayout = null;
        target.llAlterReason = null;
        target.itemReason = null;
        target.etReason = null;
        target.itemWeiItem = null;
        target.llChoseWeiReason = null;
        target.itemChoseWeiReason = null;
        target.llCertificate = null;
        target.reasonNeedTv = null;
        target.planeConfirmAlterReasonDescLl = null;
        target.cardFragmentLayout = null;
        target.approveReasonRv = null;
        target.approveReasonLayout = null;
        target.scroll = null;
        target.activityPlaneAlterConfirm = null;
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

        // Removes the debouncing listener, because that listener captures the activity and would
        // otherwise keep it reachable from the view.
        commitClickView.setOnClickListener(null);
        // Dropping the view reference means this binding holds no views after unbind.
        commitClickView = null;
    }
}
