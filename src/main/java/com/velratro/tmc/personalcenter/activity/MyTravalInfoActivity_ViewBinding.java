/*
 * Connects MyTravalInfoActivity's view fields to the views in a layout and releases them again.
 * The constructor finds each id under the source view and assigns it, typed, straight to the
 * matching field of the activity. unbind clears those same fields so the activity stops referring
 * to the views. Each instance binds once, and a second unbind throws.
 */
package com.velratro.tmc.personalcenter.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyGridView;

public class MyTravalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as cleared.
     */
    private MyTravalInfoActivity target;

    public MyTravalInfoActivity_ViewBinding(MyTravalInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyTravalInfoActivity_ViewBinding(MyTravalInfoActivity target, View source) {
        this.target = target;

        // Every lookup is required: ButterKnife's findRequiredViewAsType throws if the id is
        // missing or the view is not of the given class. The quoted field name appears in that
        // error message. The fields are assigned directly, so they cannot be private in the
        // activity.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.myTravalInfoPlane = Utils.findRequiredViewAsType(source, R.id.my_traval_info_plane, "field 'myTravalInfoPlane'", TextView.class);
        target.myTravalInfoPlaneGv = Utils.findRequiredViewAsType(source, R.id.my_traval_info_plane_gv, "field 'myTravalInfoPlaneGv'", MyGridView.class);
        target.llTotalPlane = Utils.findRequiredViewAsType(source, R.id.ll_total_plane, "field 'llTotalPlane'", LinearLayout.class);
        target.myTravalInfoHotel = Utils.findRequiredViewAsType(source, R.id.my_traval_info_hotel, "field 'myTravalInfoHotel'", TextView.class);
        target.llTotalHotel = Utils.findRequiredViewAsType(source, R.id.ll_total_hotel, "field 'llTotalHotel'", LinearLayout.class);
        target.noTrainPolicyTv = Utils.findRequiredViewAsType(source, R.id.no_train_policy_tv, "field 'noTrainPolicyTv'", TextView.class);
        target.myTravalInfoTrainGaotie = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_gaotie, "field 'myTravalInfoTrainGaotie'", TextView.class);
        target.myTravalInfoTrainDongche = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_dongche, "field 'myTravalInfoTrainDongche'", TextView.class);
        target.myTravalInfoTrainPutong = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_putong, "field 'myTravalInfoTrainPutong'", TextView.class);
        target.llTrainChailvInfo = Utils.findRequiredViewAsType(source, R.id.ll_train_chailv_info, "field 'llTrainChailvInfo'", LinearLayout.class);
        target.llTotalTrain = Utils.findRequiredViewAsType(source, R.id.ll_total_train, "field 'llTotalTrain'", LinearLayout.class);
        target.myTravalInfoTrainApproveRule = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_approve_rule, "field 'myTravalInfoTrainApproveRule'", TextView.class);
        target.myTravalInfoTrainApproveLeaders = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_approve_leaders, "field 'myTravalInfoTrainApproveLeaders'", TextView.class);
        target.activityMyTravalInfo = Utils.findRequiredViewAsType(source, R.id.activity_my_traval_info, "field 'activityMyTravalInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyTravalInfoActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, using the local copy.
        this.target = null;

        // Must null exactly the fields set in the constructor. A new binding above needs a
        // matching line here, or the activity keeps holding that view.
        target.rv = null;
        target.myTravalInfoPlane = null;
        target.myTravalInfoPlaneGv = null;
        target.llTotalPlane = null;
        target.myTravalInfoHotel = null;
        target.llTotalHotel = null;
        target.noTrainPolicyTv = null;
        target.myTravalInfoTrainGaotie = null;
        target.myTravalInfoTrainDongche = null;
        target.myTravalInfoTrainPutong = null;
        target.llTrainChailvInfo = null;
        target.llTotalTrain = null;
        target.myTravalInfoTrainApproveRule = null;
        target.myTravalInfoTrainApproveLeaders = null;
        target.activityMyTravalInfo = null;
    }
}
