/*
 * Binds the view fields of a PlaneListActivity to the views in its inflated layout, and clears
 * them again on unbind. The constructor looks up each id under a source view and assigns the
 * result to the activity. Typed fields are cast and checked against the requested class, and one
 * field receives a plain View. unbind sets the same fields back to null and refuses a second call.
 * Binding requires the activity's content view to be in place first.
 */
package com.velratro.tmc.plane.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.hotelDateSelectView.HotelDateSelectView;

/**
 * The object keeps only the activity. The found views live in the activity's own fields.
 */
public class PlaneListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which marks the binding as used up.
     */
    private PlaneListActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView has to have run already,
     * or the first required lookup throws.
     */
    public PlaneListActivity_ViewBinding(PlaneListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each call requires its id to exist under source, with the requested class. A missing or
     * mistyped view makes ButterKnife throw IllegalStateException naming the quoted field, and
     * fields assigned before that point remain set.
     */
    public PlaneListActivity_ViewBinding(PlaneListActivity target, View source) {
        // The target is saved first so that unbind later clears this same activity.
        this.target = target;

        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
        target.planeFromCityTv = Utils.findRequiredViewAsType(source, R.id.plane_from_city_tv, "field 'planeFromCityTv'", TextView.class);
        target.singIv = Utils.findRequiredViewAsType(source, R.id.sing_iv, "field 'singIv'", ImageView.class);
        target.wangfanIv = Utils.findRequiredViewAsType(source, R.id.wangfan_iv, "field 'wangfanIv'", ImageView.class);
        target.planeToCityTv = Utils.findRequiredViewAsType(source, R.id.plane_to_city_tv, "field 'planeToCityTv'", TextView.class);
        target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
        target.dateListTopTv = Utils.findRequiredViewAsType(source, R.id.date_list_top_tv, "field 'dateListTopTv'", TextView.class);
        target.titleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'titleHome'", ImageView.class);
        target.planeListBefore = Utils.findRequiredViewAsType(source, R.id.plane_list_before, "field 'planeListBefore'", TextView.class);
        target.planeListCalendar = Utils.findRequiredViewAsType(source, R.id.plane_list_calendar, "field 'planeListCalendar'", TextView.class);
        target.planeListCalendarWeek = Utils.findRequiredViewAsType(source, R.id.plane_list_calendar_week, "field 'planeListCalendarWeek'", TextView.class);
        target.planeListCalendar11 = Utils.findRequiredViewAsType(source, R.id.plane_list_calendar_11, "field 'planeListCalendar11'", LinearLayout.class);
        target.planeListAfter = Utils.findRequiredViewAsType(source, R.id.plane_list_after, "field 'planeListAfter'", TextView.class);
        target.planeListRouteDate = Utils.findRequiredViewAsType(source, R.id.plane_list_route_date, "field 'planeListRouteDate'", TextView.class);
        target.planeListRouteTime = Utils.findRequiredViewAsType(source, R.id.plane_list_route_time, "field 'planeListRouteTime'", TextView.class);
        target.planeListRouteName = Utils.findRequiredViewAsType(source, R.id.plane_list_route_name, "field 'planeListRouteName'", TextView.class);
        target.planeListGoRouteInfo = Utils.findRequiredViewAsType(source, R.id.plane_list_go_route_info, "field 'planeListGoRouteInfo'", LinearLayout.class);
        target.planeListLv = Utils.findRequiredViewAsType(source, R.id.plane_list_lv, "field 'planeListLv'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
        target.planeListRg = Utils.findRequiredViewAsType(source, R.id.plane_list_rg, "field 'planeListRg'", RadioGroup.class);
        target.planeListFilt = Utils.findRequiredViewAsType(source, R.id.plane_list_filt, "field 'planeListFilt'", TextView.class);
        target.planeListLl = Utils.findRequiredViewAsType(source, R.id.plane_list_ll, "field 'planeListLl'", LinearLayout.class);
        // No class is requested, so the field holds a plain View without a cast check.
        target.planeListCover = Utils.findRequiredView(source, R.id.plane_list_cover, "field 'planeListCover'");
        target.activityTrainList = Utils.findRequiredViewAsType(source, R.id.activity_train_list, "field 'activityTrainList'", FrameLayout.class);
        // The field name differs from the id. The description names the field, so an error points
        // at dateSelectRecyclerView even though the layout id is dateSelectView.
        target.dateSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.dateSelectView, "field 'dateSelectRecyclerView'", HotelDateSelectView.class);
        target.selectDateBtn = Utils.findRequiredViewAsType(source, R.id.selectDateBtn, "field 'selectDateBtn'", TextView.class);
        target.priceTabImg = Utils.findRequiredViewAsType(source, R.id.price_tab_img, "field 'priceTabImg'", ImageView.class);
        target.timeTabImg = Utils.findRequiredViewAsType(source, R.id.time_tab_img, "field 'timeTabImg'", ImageView.class);
        // The requested class comes from the support library's CardView, so the layout must use
        // that same class for the check to pass.
        target.filterSelectCard = Utils.findRequiredViewAsType(source, R.id.filter_select_card, "field 'filterSelectCard'", CardView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.nextStepTv = Utils.findRequiredViewAsType(source, R.id.nextStepTv, "field 'nextStepTv'", TextView.class);
        target.typeDateTv = Utils.findRequiredViewAsType(source, R.id.type_date_tv, "field 'typeDateTv'", TextView.class);
        target.wfInfoLayout = Utils.findRequiredViewAsType(source, R.id.wf_info_layout, "field 'wfInfoLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Takes the stored activity, then clears the stored reference so that a repeated call
        // reaches the guard and throws.
        PlaneListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here in the same order. Keep the two
        // lists matched when adding or removing a binding.
        target.titleBack = null;
        target.planeFromCityTv = null;
        target.singIv = null;
        target.wangfanIv = null;
        target.planeToCityTv = null;
        target.linearLayout4 = null;
        target.dateListTopTv = null;
        target.titleHome = null;
        target.planeListBefore = null;
        target.planeListCalendar = null;
        target.planeListCalendarWeek = null;
        target.planeListCalendar11 = null;
        target.planeListAfter = null;
        target.planeListRouteDate = null;
        target.planeListRouteTime = null;
        target.planeListRouteName = null;
        target.planeListGoRouteInfo = null;
        target.planeListLv = null;
        target.emptyView = null;
        target.radioButton = null;
        target.planeListRg = null;
        target.planeListFilt = null;
        target.planeListLl = null;
        target.planeListCover = null;
        target.activityTrainList = null;
        target.dateSelectRecyclerView = null;
        target.selectDateBtn = null;
        target.priceTabImg = null;
        target.timeTabImg = null;
        target.filterSelectCard = null;
        target.typeTv = null;
        target.nextStepTv = null;
        target.typeDateTv = null;
        target.wfInfoLayout = null;
    }
}
