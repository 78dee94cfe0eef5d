/*
 * Binds the hotel send screen: status and price text, several ItemView rows, their container
 * views, a list and several buttons. Eight views route taps to the activity's single
 * onClick(View), which gets the tapped view to branch on. The list forwards row taps to
 * onItemClick with the position. All lookups happen in the constructor, so a missing id or wrong
 * view type fails right there. unbind nulls the sixteen fields, detaches the nine listeners and
 * refuses a second call.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;

public class HotelSendActivity_ViewBinding implements Unbinder {
    private HotelSendActivity target;

    /**
     * Saved views for the listeners, kept so unbind can detach them. Four of them, the commit,
     * cancel, state row and price detail views, exist only here.
     */
    private View view2131231857;
    private View view2131231947;
    private View view2131231951;
    private View view2131231957;
    private View view2131230986;
    private View view2131231954;
    private View view2131231946;
    private View view2131231945;
    private View view2131231709;

    public HotelSendActivity_ViewBinding(HotelSendActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HotelSendActivity_ViewBinding(final HotelSendActivity target, View source) {
        this.target = target;

        View view;
        // Plain lookups with a type check. A missing id or a non-TextView view throws an
        // IllegalStateException during binding.
        target.state = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_state, "field 'state'", TextView.class);
        target.waitingtosend = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_waitingtosend, "field 'waitingtosend'", TextView.class);
        // The order number view is both a field and a click target. Its clicks reach onClick with
        // the view, like every other clickable view on this screen.
        view = Utils.findRequiredView(source, R.id.hotel_little_detail_orderno_top, "field 'order_tv' and method 'onClick'");
        target.order_tv = Utils.castView(view, R.id.hotel_little_detail_orderno_top, "field 'order_tv'", TextView.class);
        view2131231857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_send_price_guarantee, "field 'price_guarantee'", TextView.class);
        target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_send_price_pay, "field 'price_pay'", TextView.class);
        target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_send_price_name, "field 'price_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hotel_send_detail_costcenter, "field 'costCenter' and method 'onClick'");
        // castView checks the view against the custom ItemView class, so the layout must use that
        // class for this id.
        target.costCenter = Utils.castView(view, R.id.hotel_send_detail_costcenter, "field 'costCenter'", ItemView.class);
        view2131231947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_send_detail_project, "field 'projectCenter' and method 'onClick'");
        target.projectCenter = Utils.castView(view, R.id.hotel_send_detail_project, "field 'projectCenter'", ItemView.class);
        view2131231951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The reason and weiItem rows are bound without listeners. Only weiReason, below, is
        // clickable.
        target.chuchaiReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_reason, "field 'chuchaiReason'", ItemView.class);
        target.weiItem = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_weiItem, "field 'weiItem'", ItemView.class);
        view = Utils.findRequiredView(source, R.id.hotel_send_detail_weiReason, "field 'weiReason' and method 'onClick'");
        target.weiReason = Utils.castView(view, R.id.hotel_send_detail_weiReason, "field 'weiReason'", ItemView.class);
        view2131231957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // guarantee_ll is a plain View, so any container type fits there.
        target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_send_guarantee_price_ll, "field 'guarantee_ll'");
        // The list's row taps use an item listener set through an AdapterView cast, not a click
        // listener.
        view = Utils.findRequiredView(source, R.id.approve_chose_lv, "field 'lv' and method 'onItemClick'");
        target.lv = Utils.castView(view, R.id.approve_chose_lv, "field 'lv'", ListView.class);
        view2131230986 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the row position is passed on to the activity. The row view and row id are
                // dropped.
                target.onItemClick(p2);
            }
        });
        // These three containers are plain Views with no listener. They are separate from the
        // clickable ItemViews that share their names.
        target.item_project = Utils.findRequiredView(source, R.id.hotel_send_detail_item_project, "field 'item_project'");
        target.item_costCenter = Utils.findRequiredView(source, R.id.hotel_send_detail_item_costcenter, "field 'item_costCenter'");
        target.item_weiReason = Utils.findRequiredView(source, R.id.hotel_send_detail_item_weiReason, "field 'item_weiReason'");
        // Commit and cancel have no activity fields. They are bound only so their taps reach
        // onClick.
        view = Utils.findRequiredView(source, R.id.hotel_send_detail_commit, "method 'onClick'");
        view2131231946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_send_detail_cancle, "method 'onClick'");
        view2131231945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_send_detail_state_rl, "method 'onClick'");
        view2131231954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id is looked up in the same source tree as the rest, so the layout must contain it
        // or binding throws.
        view = Utils.findRequiredView(source, R.id.hotel_book_click_pricedetail, "method 'onClick'");
        view2131231709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing it, so the fields below can still be
        // nulled.
        HotelSendActivity target = this.target;
        // A second unbind throws here instead of failing later on null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.state = null;
        target.waitingtosend = null;
        target.order_tv = null;
        target.price_guarantee = null;
        target.price_pay = null;
        target.price_name = null;
        target.costCenter = null;
        target.projectCenter = null;
        target.chuchaiReason = null;
        target.weiItem = null;
        target.weiReason = null;
        target.guarantee_ll = null;
        target.lv = null;
        target.item_project = null;
        target.item_costCenter = null;
        target.item_weiReason = null;

        // Each listener is removed through its saved reference, because several views have no
        // activity field and the fields above are already null. The list is cleared through the
        // same AdapterView cast that was used to set its row listener.
        view2131231857.setOnClickListener(null);
        view2131231857 = null;
        view2131231947.setOnClickListener(null);
        view2131231947 = null;
        view2131231951.setOnClickListener(null);
        view2131231951 = null;
        view2131231957.setOnClickListener(null);
        view2131231957 = null;
        ((AdapterView<?>) view2131230986).setOnItemClickListener(null);
        view2131230986 = null;
        view2131231946.setOnClickListener(null);
        view2131231946 = null;
        view2131231945.setOnClickListener(null);
        view2131231945 = null;
        view2131231954.setOnClickListener(null);
        view2131231954 = null;
        view2131231709.setOnClickListener(null);
        view2131231709 = null;
    }
}
