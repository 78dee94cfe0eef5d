/*
 * Binds the views of the hotel order detail screen to fields of a HotelOrderDetailActivity and
 * wires five clickable views to its onClick method. The constructor looks up each view by resource
 * ID under one root view and assigns it to the matching activity field, failing at once if any
 * view is absent or of the wrong type. Each clickable view reference is also kept in a field of
 * this binder, so that unbind can later detach its listener. The activity's fields are usable only
 * between construction and the single allowed call to unbind, which clears every field and
 * listener this binder set.
 */
package com.velratro.tmc.hotel.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.HotelDetailCardView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TextItem;
import com.velratro.tmc.views.TitleView;
import com.telvobex.filterbar.FilterBar;

public class HotelOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is set in the constructor and cleared by unbind, so a null
     * value here marks the binding as already released. unbind relies on that to reject a second
     * call.
     */
    private HotelOrderDetailActivity target;

    /**
     * This field and the four after it keep the views that received click listeners. Two of them
     * back no field on the activity, so without these references unbind could not reach the views
     * to remove their listeners.
     */
    private View view2131231874;

    private View view2131231875;

    private View view2131231876;

    private View view2131231877;

    private View view2131231878;

    /**
     * Uses the window's decor view as the lookup root. It must therefore run after the activity's
     * content view has been set, or every required lookup below finds nothing and throws.
     */
    public HotelOrderDetailActivity_ViewBinding(HotelOrderDetailActivity target) {
        this(
                target,
                target.getWindow()
                .getDecorView()
        );
    }

    /**
     * Every lookup searches within source. The parameter target is final because each anonymous
     * click listener below captures it.
     */
    public HotelOrderDetailActivity_ViewBinding(
            final HotelOrderDetailActivity target,
            View source
    ) {
        this.target = target;

        // Scratch reference reused for each clickable view. It holds the found view long enough to
        // cast it, store it and attach a listener.
        View view;
        // findRequiredViewAsType finds the view and casts it in one step. It throws
        // IllegalStateException when the ID is missing under source or the view is not of the
        // given class. The quoted description only feeds that error message.
        target.price_pay = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_price_pay,
                "field 'price_pay'",
                TextView.class
        );
        target.price_guarantee = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_price_guarantee,
                "field 'price_guarantee'",
                TextView.class
        );
        target.price_name = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_price_name,
                "field 'price_name'",
                TextView.class
        );
        // Clickable views are found and cast in two separate steps, so that the uncast View can be
        // kept for listener removal. The description names both the field and the method, so a
        // lookup failure reports both uses.
        view = Utils.findRequiredView(
                source,
                R.id.hotel_order_detail_button1,
                "field 'button1_tv' and method 'onClick'"
        );
        target.button1_tv = Utils.castView(
                view,
                R.id.hotel_order_detail_button1,
                "field 'button1_tv'",
                TextView.class
        );
        // Kept so unbind can call setOnClickListener(null) on exactly this view.
        view2131231874 = view;
        // The debouncing listener drops rapid repeat taps before they reach doClick, which
        // forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the five listeners calls the same onClick, so the activity has to tell
                // the buttons apart by the view it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(
                source,
                R.id.hotel_order_detail_button2,
                "field 'button2_tv' and method 'onClick'"
        );
        target.button2_tv = Utils.castView(
                view,
                R.id.hotel_order_detail_button2,
                "field 'button2_tv'",
                TextView.class
        );
        view2131231875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contact_tv = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_contact,
                "field 'contact_tv'",
                TextItem.class
        );
        target.tel_tv = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_tel,
                "field 'tel_tv'",
                TextItem.class
        );
        target.email_tv = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_email,
                "field 'email_tv'",
                TextItem.class
        );
        target.applyNo_iv = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_applyNo,
                "field 'applyNo_iv'",
                TextItem.class
        );
        target.reason_iv = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_reason,
                "field 'reason_iv'",
                TextItem.class
        );
        target.weiItem_iv = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_weiItem,
                "field 'weiItem_iv'",
                TextItem.class
        );
        target.weiReason_iv = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_weiReason,
                "field 'weiReason_iv'",
                TextItem.class
        );
        target.psgs_lv = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_psg_lv,
                "field 'psgs_lv'",
                MyExpandableListView.class
        );
        // The untyped lookup leaves approveStatus_vg as a plain View. No cast is checked, so any
        // view type with this ID is accepted.
        target.approveStatus_vg = Utils.findRequiredView(
                source,
                R.id.hotel_order_detail_approveStatus_ll,
                "field 'approveStatus_vg'"
        );
        target.guarantee_ll = Utils.findRequiredView(
                source,
                R.id.hotel_order_detail_guarantee_price_ll,
                "field 'guarantee_ll'"
        );
        target.cv = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_cv,
                "field 'cv'",
                HotelDetailCardView.class
        );
        target.timeKeep = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_time_keep,
                "field 'timeKeep'",
                ItemViewCorner.class
        );
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_refreshLayout,
                "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class
        );
        target.titleView = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_title,
                "field 'titleView'",
                TitleView.class
        );
        target.expandableListView = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_approve_order_detail_lv,
                "field 'expandableListView'",
                MyExpandableListView.class
        );
        target.emptyView = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_empty,
                "field 'emptyView'",
                EmptyView.class
        );
        target.scrollView = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_order_detail_scrollview,
                "field 'scrollView'",
                NestedScrollView.class
        );
        view = Utils.findRequiredView(
                source,
                R.id.hotel_order_detail_button3,
                "field 'hotelOrderDetailButton3' and method 'onClick'"
        );
        target.hotelOrderDetailButton3 = Utils.castView(
                view,
                R.id.hotel_order_detail_button3,
                "field 'hotelOrderDetailButton3'",
                TextView.class
        );
        view2131231876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(
                source,
                R.id.hotel_order_detail_button4,
                "field 'hotelOrderDetailButton4' and method 'onClick'"
        );
        target.hotelOrderDetailButton4 = Utils.castView(
                view,
                R.id.hotel_order_detail_button4,
                "field 'hotelOrderDetailButton4'",
                TextView.class
        );
        view2131231877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activityHotelOrderDetail = Utils.findRequiredViewAsType(
                source,
                R.id.activity_hotel_order_detail,
                "field 'activityHotelOrderDetail'",
                ConstraintLayout.class
        );
        target.hotelConfirmSend = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_confirm_send,
                "field 'hotelConfirmSend'",
                TextItem.class
        );
        // The field name and the layout ID differ here. Binding goes only by the ID passed, never
        // by the field name.
        target.hotelFaPiao = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_book_describle_rule,
                "field 'hotelFaPiao'",
                TextView.class
        );
        target.hotelCancelRule = Utils.findRequiredViewAsType(
                source,
                R.id.hotel_book_cancel_rule,
                "field 'hotelCancelRule'",
                TextView.class
        );
        target.llChailvInfo = Utils.findRequiredViewAsType(
                source,
                R.id.ll_chailv_info,
                "field 'llChailvInfo'",
                LinearLayout.class
        );
        target.bottomFilterBar = Utils.findRequiredViewAsType(
                source,
                R.id.bottom_filter_bar,
                "field 'bottomFilterBar'",
                FilterBar.class
        );
        target.approveReasonRv = Utils.findRequiredViewAsType(
                source,
                R.id.approveReasonRv,
                "field 'approveReasonRv'",
                RecyclerView.class
        );
        target.approveReasonLayout = Utils.findRequiredViewAsType(
                source,
                R.id.approveReasonLayout,
                "field 'approveReasonLayout'",
                LinearLayout.class
        );
        // This lookup passes a literal integer where the others use R.id constants. It behaves the
        // same way, and a view with exactly that ID must exist under source or construction
        // throws.
        target.bottomLayout = Utils.findRequiredViewAsType(
                source,
                2131231081,
                "field 'bottomLayout'",
                LinearLayout.class
        );
        target.shouxufeiTv = Utils.findRequiredViewAsType(
                source,
                R.id.shouxufeiTv,
                "field 'shouxufeiTv'",
                TextView.class
        );
        target.shijiTv = Utils.findRequiredViewAsType(
                source,
                R.id.shijiTv,
                "field 'shijiTv'",
                TextView.class
        );
        target.baoxianLayout = Utils.findRequiredViewAsType(
                source,
                R.id.baoxianLayout,
                "field 'baoxianLayout'",
                LinearLayout.class
        );
        target.contactLayout = Utils.findRequiredViewAsType(
                source,
                R.id.contactLayout,
                "field 'contactLayout'",
                LinearLayout.class
        );
        target.payTime = Utils.findRequiredViewAsType(
                source,
                R.id.payTime,
                "field 'payTime'",
                TextView.class
        );
        target.em = Utils.findRequiredView(
                source,
                R.id.em,
                "field 'em'"
        );
        target.tuifangContextLay = Utils.findRequiredView(
                source,
                R.id.tuifangContextLay,
                "field 'tuifangContextLay'"
        );
        target.tuifangContext = Utils.findRequiredViewAsType(
                source,
                R.id.tuifangContext,
                "field 'tuifangContext'",
                TextView.class
        );
        target.rzrxx = Utils.findRequiredViewAsType(
                source,
                R.id.rzrxx,
                "field 'rzrxx'",
                TextView.class
        );
        // Like tuifangContextLay, this is bound as a plain View with no type check.
        target.shouxufeiLay = Utils.findRequiredView(
                source,
                R.id.shouxufeiLay,
                "field 'shouxufeiLay'"
        );
        // This view is bound only for its click and has no field on the activity. The description
        // therefore names only the method, and view2131231878 is the sole reference kept to it.
        view = Utils.findRequiredView(
                source,
                R.id.hotel_order_detail_click_pricedetail,
                "method 'onClick'"
        );
        view2131231878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the binding exactly once. After it returns, every view field this binder set on the
     * activity is null, and the five listeners are detached.
     */
    @Override
    public void unbind() {
        HotelOrderDetailActivity target = this.target;
        // A second call, or a call after the binding was never completed, fails here before
        // anything else changes.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields. From this point any further unbind
        // call takes the exception path, even though the work below has not yet run.
        this.target = null;

        // Drops the activity's references to the bound views, so the view tree is no longer
        // reachable through these fields. Code in the activity that touches these fields after
        // unbind will see null.
        target.price_pay = null;
        target.price_guarantee = null;
        target.price_name = null;
        target.button1_tv = null;
        target.button2_tv = null;
        target.contact_tv = null;
        target.tel_tv = null;
        target.email_tv = null;
        target.applyNo_iv = null;
        target.reason_iv = null;
        target.weiItem_iv = null;
        target.weiReason_iv = null;
        target.psgs_lv = null;
        target.approveStatus_vg = null;
        target.guarantee_ll = null;
        target.cv = null;
        target.timeKeep = null;
        target.swipeRefreshLayout = null;
        target.titleView = null;
        target.expandableListView = null;
        target.emptyView = null;
        target.scrollView = null;
        target.hotelOrderDetailButton3 = null;
        target.hotelOrderDetailButton4 = null;
        target.activityHotelOrderDetail = null;
        target.hotelConfirmSend = null;
        target.hotelFaPiao = null;
        target.hotelCancelRule = null;
        target.llChailvInfo = null;
        target.bottomFilterBar = null;
        target.approveReasonRv = null;
        target.approveReasonLayout = null;
        target.bottomLayout = null;
        target.shouxufeiTv = null;
        target.shijiTv = null;
        target.baoxianLayout = null;
        target.contactLayout = null;
        target.payTime = null;
        target.em = null;
        target.tuifangContextLay = null;
        target.tuifangContext = null;
        target.rzrxx = null;
        target.shouxufeiLay = null;

        // Each listener captured the activity, so removing it breaks the reference from the view
        // back to the activity. Nulling the stored view then drops the binder's own hold on it.
        // These calls assume the constructor completed and set all five fields.
        view2131231874.setOnClickListener(null);
        view2131231874 = null;
        view2131231875.setOnClickListener(null);
        view2131231875 = null;
        view2131231876.setOnClickListener(null);
        view2131231876 = null;
        view2131231877.setOnClickListener(null);
        view2131231877 = null;
        view2131231878.setOnClickListener(null);
        view2131231878 = null;
    }
}
