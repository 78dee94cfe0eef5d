/*
 * Connects PersionalFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up nineteen views by id in the source view and assigns
 * each one, cast to its declared type, to the matching field of the fragment. unbind reverses this
 * by clearing the held fragment reference and setting every one of those fields to null. Each
 * binding supports exactly one unbind call.
 */
package com.velratro.tmc.index.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PersionalFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private PersionalFragment target;

    public PersionalFragment_ViewBinding(PersionalFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an IllegalStateException naming the quoted field when
        // the id is missing or the view has another type, so a layout that drops any of these ids
        // breaks the fragment at bind time.
        target.persionalRiqian = Utils.findRequiredViewAsType(source, R.id.persional_riqian, "field 'persionalRiqian'", ImageView.class);
        target.persionalSetting = Utils.findRequiredViewAsType(source, R.id.persional_setting, "field 'persionalSetting'", ImageView.class);
        target.minNameTv = Utils.findRequiredViewAsType(source, R.id.min_name_tv, "field 'minNameTv'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.persionalUsername = Utils.findRequiredViewAsType(source, R.id.persional_username, "field 'persionalUsername'", TextView.class);
        target.persionalDeptPhone = Utils.findRequiredViewAsType(source, R.id.persional_dept_phone, "field 'persionalDeptPhone'", TextView.class);
        target.persionalPhone = Utils.findRequiredViewAsType(source, R.id.persional_phone, "field 'persionalPhone'", TextView.class);
        target.persionalEmail = Utils.findRequiredViewAsType(source, R.id.persional_email, "field 'persionalEmail'", TextView.class);
        target.persionalFragmentOrderLl = Utils.findRequiredViewAsType(source, R.id.persional_fragment_order_ll, "field 'persionalFragmentOrderLl'", LinearLayout.class);
        target.persionalFragmentCert = Utils.findRequiredViewAsType(source, R.id.persional_fragment_cert, "field 'persionalFragmentCert'", TextView.class);
        target.persionalFragmentPolicy = Utils.findRequiredViewAsType(source, R.id.persional_fragment_policy, "field 'persionalFragmentPolicy'", TextView.class);
        target.persionalFragmentCommonUser = Utils.findRequiredViewAsType(source, R.id.persional_fragment_common_user, "field 'persionalFragmentCommonUser'", TextView.class);
        target.persionalFragment12306Account = Utils.findRequiredViewAsType(source, R.id.persional_fragment_12306_account, "field 'persionalFragment12306Account'", TextView.class);
        target.persionalFragmentLikeArticle = Utils.findRequiredViewAsType(source, R.id.persional_fragment_like_article, "field 'persionalFragmentLikeArticle'", TextView.class);
        target.persionalFragmentVipOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_vip_order, "field 'persionalFragmentVipOrder'", TextView.class);
        target.persionalFragmentQueryInfoLl = Utils.findRequiredViewAsType(source, R.id.persional_fragment_query_info_ll, "field 'persionalFragmentQueryInfoLl'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ConstraintLayout.class);
        target.infoCard = Utils.findRequiredViewAsType(source, R.id.info_card, "field 'infoCard'", CardView.class);
        // This field binds to the id orders, so the layout id and the field name differ here.
        target.ordersRV = Utils.findRequiredViewAsType(source, R.id.orders, "field 'ordersRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersionalFragment target = this.target;
        // A second unbind call throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views, so the fragment no
        // longer holds a view hierarchy that has been torn down.
        target.persionalRiqian = null;
        target.persionalSetting = null;
        target.minNameTv = null;
        target.card = null;
        target.persionalUsername = null;
        target.persionalDeptPhone = null;
        target.persionalPhone = null;
        target.persionalEmail = null;
        target.persionalFragmentOrderLl = null;
        target.persionalFragmentCert = null;
        target.persionalFragmentPolicy = null;
        target.persionalFragmentCommonUser = null;
        target.persionalFragment12306Account = null;
        target.persionalFragmentLikeArticle = null;
        target.persionalFragmentVipOrder = null;
        target.persionalFragmentQueryInfoLl = null;
        target.titleBar = null;
        target.infoCard = null;
        target.ordersRV = null;
    }
}
