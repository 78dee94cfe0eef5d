/*
 * Connects the fields of a car booking activity to the views of its layout through ButterKnife,
 * then detaches them again. A constructor looks up each view by resource id and stores it straight
 * into the activity's fields, failing at once if any lookup fails. Later, unbind sets every one of
 * those same fields back to null. The two steps are meant to be paired once per binding: bind
 * after the layout is in place, and unbind when the views are no longer wanted.
 */
package com.velratro.tmc.usecar.pages.carbook;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.telvobex.filterbar.FilterBar;

/**
 * Holds the bound activity between the constructor and unbind, as the Unbinder contract expects.
 */
public class CarBookActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private CarBookActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise none of the ids are found and the first lookup throws.
     */
    public CarBookActivity_ViewBinding(CarBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds from any root view; every id looked up below must exist somewhere inside source.
     */
    public CarBookActivity_ViewBinding(CarBookActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the id is
        // missing and also when the view found is not of the requested class. So a layout change
        // that drops or retypes a view fails here, rather than later with a null field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", NewTitleView.class);
        target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
        target.carTypeNTv = Utils.findRequiredViewAsType(source, R.id.car_type_n_tv, "field 'carTypeNTv'", TextView.class);
        target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingli_tv, "field 'xingliTv'", TextView.class);
        target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
        target.taxiPlaneNoTv = Utils.findRequiredViewAsType(source, R.id.taxi_plane_no_tv, "field 'taxiPlaneNoTv'", TextView.class);
        target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
        target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.location_start_ic, "field 'locationStartIc'", ImageView.class);
        target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.location_end_ic, "field 'locationEndIc'", ImageView.class);
        // Only this view is stored as a plain View, so no type check is made on it.
        target.locationLineV = Utils.findRequiredView(source, R.id.location_line_v, "field 'locationLineV'");
        target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
        target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.callPhoneRuleTv = Utils.findRequiredViewAsType(source, R.id.call_phone_rule_tv, "field 'callPhoneRuleTv'", TextView.class);
        target.callPhoneRuleLayout = Utils.findRequiredViewAsType(source, R.id.call_phone_rule_layout, "field 'callPhoneRuleLayout'", ConstraintLayout.class);
        target.psgFragmentLayout = Utils.findRequiredViewAsType(source, R.id.psg_fragment_layout, "field 'psgFragmentLayout'", FrameLayout.class);
        target.hotelBookApplyNo = Utils.findRequiredViewAsType(source, R.id.hotel_book_applyNo, "field 'hotelBookApplyNo'", ItemViewCorner.class);
        target.hotelSendDetailReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_reason, "field 'hotelSendDetailReason'", ItemViewCorner.class);
        target.cbPolicyTv = Utils.findRequiredViewAsType(source, R.id.cb_policy_tv, "field 'cbPolicyTv'", TextView.class);
        target.carBookCbPolicyItem = Utils.findRequiredViewAsType(source, R.id.car_book_cb_policy_item, "field 'carBookCbPolicyItem'", LinearLayout.class);
        target.carBookCbReasonItem = Utils.findRequiredViewAsType(source, R.id.car_book_cb_reason_item, "field 'carBookCbReasonItem'", ItemViewCorner.class);
        target.approveChoseElv = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'approveChoseElv'", MyExpandableListView.class);
        // The field name and the id differ here (cardView5 against card5), so renaming either one
        // means keeping the id, the field and the quoted description in step.
        target.cardView5 = Utils.findRequiredViewAsType(source, R.id.card5, "field 'cardView5'", CardView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.carBookTag = Utils.findRequiredViewAsType(source, R.id.car_book_tag, "field 'carBookTag'", TextView.class);
        target.bottomFilterBar = Utils.findRequiredViewAsType(source, R.id.bottom_filter_bar, "field 'bottomFilterBar'", FilterBar.class);
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", TextView.class);
        target.taxiPhoneRuleIc = Utils.findRequiredViewAsType(source, R.id.taxi_phone_rule_ic, "field 'taxiPhoneRuleIc'", ImageView.class);
        target.callPhoneRuleTitleTv = Utils.findRequiredViewAsType(source, R.id.call_phone_rule_title_tv, "field 'callPhoneRuleTitleTv'", TextView.class);
        target.card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'card2'", CardView.class);
        target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
        target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
        target.carContactsPhone = Utils.findRequiredViewAsType(source, R.id.car_contacts_phone, "field 'carContactsPhone'", ItemViewCorner.class);
        target.carContactsName = Utils.findRequiredViewAsType(source, R.id.car_contacts_name, "field 'carContactsName'", ItemViewCorner.class);
        target.card6 = Utils.findRequiredViewAsType(source, R.id.card6, "field 'card6'", CardView.class);
    }

    /**
     * Releases the activity's references to its views; it may be called only once per binding.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any view field is
        // touched, so a repeated call hits the null check and throws instead of clearing twice.
        CarBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is reset here, in the same order. A field added to
        // one list must also be added to the other, or the activity keeps a view reference after
        // unbind.
        target.titleView = null;
        target.carTypeNameTv = null;
        target.carTypeNTv = null;
        target.xingliTv = null;
        target.dateTimeTv = null;
        target.taxiPlaneNoTv = null;
        target.carDateTimeTv = null;
        target.locationStartIc = null;
        target.locationEndIc = null;
        target.locationLineV = null;
        target.carLocationStartTv = null;
        target.carLocationEndTv = null;
        target.card = null;
        target.callPhoneRuleTv = null;
        target.callPhoneRuleLayout = null;
        target.psgFragmentLayout = null;
        target.hotelBookApplyNo = null;
        target.hotelSendDetailReason = null;
        target.cbPolicyTv = null;
        target.carBookCbPolicyItem = null;
        target.carBookCbReasonItem = null;
        target.approveChoseElv = null;
        target.cardView5 = null;
        target.scrollView = null;
        target.priceTv = null;
        target.submitBtn = null;
        target.bottomLayout = null;
        target.carBookTag = null;
        target.bottomFilterBar = null;
        target.cardTitle = null;
        target.taxiPhoneRuleIc = null;
        target.callPhoneRuleTitleTv = null;
        target.card2 = null;
        target.card3 = null;
        target.card4 = null;
        target.carContactsPhone = null;
        target.carContactsName = null;
        target.card6 = null;
    }
}
