/*
 * Finds each view of the car search page in its layout by id and stores it in the matching field
 * of UseCarActivity. unbind clears those fields again. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches the view given. unbind may run
 * only once, because a second call throws.
 */
package com.velratro.tmc.usecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.cars.MapViewControl;
import com.velratro.tmc.views.cars.NoScrollViewPager;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class UseCarActivity_ViewBinding implements Unbinder {
  private UseCarActivity target;

  /**
   * Binding against the decor view reaches any view in the activity's window, including the
   * content set from its layout.
   */
  @UiThread
  public UseCarActivity_ViewBinding(UseCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its id is missing or the view has another class. So a
   * layout that drops or retypes one of these views fails here instead of leaving a null field.
   */
  @UiThread
  public UseCarActivity_ViewBinding(UseCarActivity target, View source) {
    // The target is kept so that unbind clears the fields of this same activity later.
    this.target = target;

    target.carIndexBack = Utils.findRequiredViewAsType(source, R.id.car_index_back, "field 'carIndexBack'", ImageView.class);
    target.carIndexChangeCity = Utils.findRequiredViewAsType(source, R.id.car_index_change_city, "field 'carIndexChangeCity'", LinearLayout.class);
    target.carIndexChangeCityTv = Utils.findRequiredViewAsType(source, R.id.car_index_change_city_tv, "field 'carIndexChangeCityTv'", TextView.class);
    target.carModelTv = Utils.findRequiredViewAsType(source, R.id.car_model_tv, "field 'carModelTv'", TextView.class);
    target.carIndexTablayout = Utils.findRequiredViewAsType(source, R.id.car_index_tablayout, "field 'carIndexTablayout'", TabLayout.class);
    target.carIndexViewpager = Utils.findRequiredViewAsType(source, R.id.car_index_viewpager, "field 'carIndexViewpager'", NoScrollViewPager.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.car_nav, "field 'navigationBar'", LinearLayout.class);
    target.goMyBtn = Utils.findRequiredViewAsType(source, R.id.go_my_btn, "field 'goMyBtn'", TextView.class);
    target.goBtn = Utils.findRequiredViewAsType(source, R.id.go_btn, "field 'goBtn'", TextView.class);
    target.mapFragmentView = Utils.findRequiredViewAsType(source, R.id.map_fragment_view, "field 'mapFragmentView'", MapViewControl.class);
    target.btnBack2 = Utils.findRequiredViewAsType(source, R.id.btn_back2, "field 'btnBack2'", CardView.class);
    target.btnSubmit2 = Utils.findRequiredViewAsType(source, R.id.btn_submit2, "field 'btnSubmit2'", Button.class);
    target.carTypeHeader = Utils.findRequiredViewAsType(source, R.id.car_type_header, "field 'carTypeHeader'", ConstraintLayout.class);
    target.bannerRV = Utils.findRequiredViewAsType(source, R.id.bannerRV, "field 'bannerRV'", BannerRecyclerView.class);
    target.servicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.services_recyclerView, "field 'servicesRecyclerView'", RecyclerView.class);
    target.carTypeFooter = Utils.findRequiredViewAsType(source, R.id.car_type_footer, "field 'carTypeFooter'", ConstraintLayout.class);
    target.typeListCard = Utils.findRequiredViewAsType(source, R.id.type_list_card, "field 'typeListCard'", CardView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    target.carTypePsgSizeTv = Utils.findRequiredViewAsType(source, R.id.car_type_psg_size_tv, "field 'carTypePsgSizeTv'", TextView.class);
    target.needTimeTv = Utils.findRequiredViewAsType(source, R.id.need_time_tv, "field 'needTimeTv'", TextView.class);
    // Here the field name does not follow the id: the view with id car_type_card_name_first is
    // stored in xingchengTv.
    target.xingchengTv = Utils.findRequiredViewAsType(source, R.id.car_type_card_name_first, "field 'xingchengTv'", TextView.class);
    target.carTypeCard = Utils.findRequiredViewAsType(source, R.id.car_type_card, "field 'carTypeCard'", CardView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicatorContainer'", RecyclerView.class);
    target.latEt = Utils.findRequiredViewAsType(source, R.id.lat_et, "field 'latEt'", EditText.class);
    target.lngEt = Utils.findRequiredViewAsType(source, R.id.lng_et, "field 'lngEt'", EditText.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  /**
   * Sets to null every field the constructor bound, so the activity holds no views afterwards.
   * When a view is added to or removed from the constructor, this list must change with it, field
   * for field.
   */
  @Override
  @CallSuper
  public void unbind() {
    UseCarActivity target = this.target;
    // Because target is cleared before the fields, a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carIndexBack = null;
    target.carIndexChangeCity = null;
    target.carIndexChangeCityTv = null;
    target.carModelTv = null;
    target.carIndexTablayout = null;
    target.carIndexViewpager = null;
    target.navigationBar = null;
    target.goMyBtn = null;
    target.goBtn = null;
    target.mapFragmentView = null;
    target.btnBack2 = null;
    target.btnSubmit2 = null;
    target.carTypeHeader = null;
    target.bannerRV = null;
    target.servicesRecyclerView = null;
    target.carTypeFooter = null;
    target.typeListCard = null;
    target.carTypeTv = null;
    target.carTypePsgSizeTv = null;
    target.needTimeTv = null;
    target.xingchengTv = null;
    target.carTypeCard = null;
    target.constraintLayout = null;
    target.indicatorContainer = null;
    target.latEt = null;
    target.lngEt = null;
    target.space = null;
  }
}
