/*
 * Links each view field of the order-detail-with-map activity to its layout view by id, and
 * releases those links on unbind. The constructor fills every field. unbind clears the same fields
 * and can run only once per binding.
 */
package com.velratro.tmc.usecar.pages;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.cars.MapViewControl;
import com.telvobex.filterbar.FilterBar;

public class CarOrderDetailWithMapActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind. Null means the bindings have already been
     * released.
     */
    private CarOrderDetailWithMapActivity target;

    /**
     * Looks up views in the activity's window decor view, so the content view must already be set
     * when this is constructed.
     */
    public CarOrderDetailWithMapActivity_ViewBinding(CarOrderDetailWithMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is by resource id. The quoted text names the field in the error raised when a
     * view is missing or, for the typed lookups, has the wrong class. Adding a field here needs a
     * matching null assignment in unbind.
     */
    public CarOrderDetailWithMapActivity_ViewBinding(CarOrderDetailWithMapActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", NewTitleView.class);
        target.mapFragmentView = Utils.findRequiredViewAsType(source, R.id.mapFragmentView, "field 'mapFragmentView'", MapViewControl.class);
        target.carOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.carOrderTitleTv, "field 'carOrderTitleTv'", TextView.class);
        target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.order_status_img, "field 'orderStatusImg'", ImageView.class);
        target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
        target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingli_tv, "field 'xingliTv'", TextView.class);
        target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
        target.dateTimeIc = Utils.findRequiredViewAsType(source, R.id.date_time_ic, "field 'dateTimeIc'", ImageView.class);
        target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
        target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.location_start_ic, "field 'locationStartIc'", ImageView.class);
        target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.location_end_ic, "field 'locationEndIc'", ImageView.class);
        // This view is bound without a type check, so the field only needs to be a plain View. The
        // same holds for gBg.
        target.locationLineV = Utils.findRequiredView(source, R.id.location_line_v, "field 'locationLineV'");
        target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
        target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CoordinatorLayout.class);
        target.countDownShowTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_show_time_tv, "field 'countDownShowTimeTv'", TextView.class);
        target.countDownShowInfoTv = Utils.findRequiredViewAsType(source, R.id.count_down_show_info_tv, "field 'countDownShowInfoTv'", TextView.class);
        target.countDownCard = Utils.findRequiredViewAsType(source, R.id.count_down_card, "field 'countDownCard'", CardView.class);
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
        target.bottomTopTitleTv = Utils.findRequiredViewAsType(source, R.id.bottom_top_title_tv, "field 'bottomTopTitleTv'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // FilterBar comes from a separate library, so the layout must declare that exact class for
        // the typed lookup to pass.
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", FilterBar.class);
        target.gBg = Utils.findRequiredView(source, R.id.g_bg, "field 'gBg'");
        target.scrollBackBtn = Utils.findRequiredViewAsType(source, R.id.scroll_back_btn, "field 'scrollBackBtn'", CardView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CarOrderDetailWithMapActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a call that fails partway through
        // counts as released.
        this.target = null;

        target.titleBar = null;
        target.mapFragmentView = null;
        target.carOrderTitleTv = null;
        target.orderStatusImg = null;
        target.carTypeNameTv = null;
        target.xingliTv = null;
        target.dateTimeTv = null;
        target.dateTimeIc = null;
        target.carDateTimeTv = null;
        target.locationStartIc = null;
        target.locationEndIc = null;
        target.locationLineV = null;
        target.carLocationStartTv = null;
        target.carLocationEndTv = null;
        target.card = null;
        target.root_layout = null;
        target.countDownShowTimeTv = null;
        target.countDownShowInfoTv = null;
        target.countDownCard = null;
        target.cardLayout = null;
        target.bottomTopTitleTv = null;
        target.nestedScrollView = null;
        target.bottomBar = null;
        target.gBg = null;
        target.scrollBackBtn = null;
        target.list = null;
    }
}
