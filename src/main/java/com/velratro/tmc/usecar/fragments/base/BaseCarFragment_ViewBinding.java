/*
 * Binds the car fragment's views into the target fragment's fields and clears them again. The
 * constructor looks up each view in the given root by resource id and stores it in the matching
 * field, cast to the stated widget type. unbind() undoes this by setting every one of those fields
 * to null and dropping its own reference to the fragment, so the fragment stops holding views from
 * a layout it no longer uses. Each binding object can be unbound only once.
 */
package com.velratro.tmc.usecar.fragments.base;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class BaseCarFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; it is set to null by unbind(), which is how a second
     * unbind() is detected.
     */
    private BaseCarFragment target;

    /**
     * Every lookup is required, so the layout passed as source must contain all of these ids. A
     * view that is missing or of another type makes the binding fail straight away, and the quoted
     * field name is used in that error.
     */
    public BaseCarFragment_ViewBinding(BaseCarFragment target, View source) {
        this.target = target;

        // Each call runs in the same way: it finds the view by id under source, checks the view
        // against the class given, and assigns it to the named field.
        target.mapTo = Utils.findRequiredViewAsType(source, R.id.mapTo, "field 'mapTo'", ImageView.class);
        target.planeTypeJieFragment = Utils.findRequiredViewAsType(source, R.id.plane_type_jie_fragment, "field 'planeTypeJieFragment'", TextView.class);
        target.planeTypeSongFragment = Utils.findRequiredViewAsType(source, R.id.plane_type_song_fragment, "field 'planeTypeSongFragment'", TextView.class);
        target.llPlaneType = Utils.findRequiredViewAsType(source, R.id.ll_plane_type, "field 'llPlaneType'", LinearLayout.class);
        target.carMyPlaneTv = Utils.findRequiredViewAsType(source, R.id.car_my_plane_tv, "field 'carMyPlaneTv'", TextView.class);
        target.llEtFragment = Utils.findRequiredViewAsType(source, R.id.ll_et_fragment, "field 'llEtFragment'", LinearLayout.class);
        target.carStartTimeTvFragment = Utils.findRequiredViewAsType(source, R.id.car_start_time_tv_fragment, "field 'carStartTimeTvFragment'", TextView.class);
        target.carStartTimeLlFragment = Utils.findRequiredViewAsType(source, R.id.car_start_time_ll_fragment, "field 'carStartTimeLlFragment'", LinearLayout.class);
        target.carLocationTvFragment = Utils.findRequiredViewAsType(source, R.id.car_location_tv_fragment, "field 'carLocationTvFragment'", TextView.class);
        target.carLocationLlFragment = Utils.findRequiredViewAsType(source, R.id.car_location_ll_fragment, "field 'carLocationLlFragment'", LinearLayout.class);
        target.carLeavePlaceFragment = Utils.findRequiredViewAsType(source, R.id.car_leave_place_fragment, "field 'carLeavePlaceFragment'", TextView.class);
        target.llLeavePlaceFragment = Utils.findRequiredViewAsType(source, R.id.ll_leave_place_fragment, "field 'llLeavePlaceFragment'", LinearLayout.class);
        target.carHomePersonsFragment = Utils.findRequiredViewAsType(source, R.id.car_home_persons_fragment, "field 'carHomePersonsFragment'", TextView.class);
        target.carHomeChailvLlFragment = Utils.findRequiredViewAsType(source, R.id.car_home_chailv_ll_fragment, "field 'carHomeChailvLlFragment'", LinearLayout.class);
        target.carHomeClickPersonFragment = Utils.findRequiredViewAsType(source, R.id.car_home_click_person_fragment, "field 'carHomeClickPersonFragment'", LinearLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.problemBtn = Utils.findRequiredViewAsType(source, R.id.problem_btn, "field 'problemBtn'", ImageView.class);
        target.myOrderBtn = Utils.findRequiredViewAsType(source, R.id.my_order_btn, "field 'myOrderBtn'", ImageView.class);
        target.planeNoTv = Utils.findRequiredViewAsType(source, R.id.planeNoTv, "field 'planeNoTv'", TextView.class);
        target.planeDateTv = Utils.findRequiredViewAsType(source, R.id.planeDateTv, "field 'planeDateTv'", TextView.class);
        // The two tabs are bound as CardView rather than as the TextViews inside them, so code
        // that uses these fields gets card-level properties.
        target.taxiTabSelectJie = Utils.findRequiredViewAsType(source, R.id.taxi_tab_select_jie, "field 'taxiTabSelectJie'", CardView.class);
        target.taxiTabSelectSong = Utils.findRequiredViewAsType(source, R.id.taxi_tab_select_song, "field 'taxiTabSelectSong'", CardView.class);
    }

    /**
     * Must be called only after the constructor has run and only once for each binding.
     */
    @Override
    public void unbind() {
        BaseCarFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer points at the
        // fragment even while the loop below runs.
        this.target = null;

        // Each of the 22 fields assigned in the constructor is nulled here; a new field added
        // there must also be added here, or it will keep its view alive.
        target.mapTo = null;
        target.planeTypeJieFragment = null;
        target.planeTypeSongFragment = null;
        target.llPlaneType = null;
        target.carMyPlaneTv = null;
        target.llEtFragment = null;
        target.carStartTimeTvFragment = null;
        target.carStartTimeLlFragment = null;
        target.carLocationTvFragment = null;
        target.carLocationLlFragment = null;
        target.carLeavePlaceFragment = null;
        target.llLeavePlaceFragment = null;
        target.carHomePersonsFragment = null;
        target.carHomeChailvLlFragment = null;
        target.carHomeClickPersonFragment = null;
        target.constraintLayout = null;
        target.problemBtn = null;
        target.myOrderBtn = null;
        target.planeNoTv = null;
        target.planeDateTv = null;
        target.taxiTabSelectJie = null;
        target.taxiTabSelectSong = null;
    }
}
