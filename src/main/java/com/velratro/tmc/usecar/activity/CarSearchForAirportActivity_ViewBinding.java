/*
 * Connects the activity's five @BindView fields to views in its layout and clears them again. The
 * two-argument constructor looks each id up in the given view, failing when a view is missing or
 * of the wrong type. unbind clears the stored target, so it can run only once per binding.
 */
package com.velratro.tmc.usecar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CarSearchForAirportActivity_ViewBinding implements Unbinder {
    private CarSearchForAirportActivity target;

    public CarSearchForAirportActivity_ViewBinding(CarSearchForAirportActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // is constructed.
        this(target, target.getWindow().getDecorView());
    }

    public CarSearchForAirportActivity_ViewBinding(CarSearchForAirportActivity target, View source) {
        this.target = target;

        target.carSearchCityname = Utils.findRequiredViewAsType(source, R.id.car_search_cityname, "field 'carSearchCityname'", TextView.class);
        target.searchContentRv = Utils.findRequiredViewAsType(source, R.id.search_content_rv, "field 'searchContentRv'", RecyclerView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        CarSearchForAirportActivity target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.carSearchCityname = null;
        target.searchContentRv = null;
        target.rootLayout = null;
        target.backBtn = null;
        target.titleView = null;
    }
}
