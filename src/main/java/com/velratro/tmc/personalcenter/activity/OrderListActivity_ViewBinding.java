/*
 * Binds the view fields of an OrderListActivity to the views in its layout and clears them again.
 * The constructor looks up each id under a root view and stores the result straight into the
 * matching field of the activity, so those fields must be reachable from this package. unbind
 * releases the activity and sets every one of those fields back to null, and a binding instance
 * can be unbound only once.
 */
package com.velratro.tmc.personalcenter.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's Utils throws an IllegalStateException naming the
    // field given in the third argument when the id is missing under source or the view is not of
    // the given class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.homeOrderListTitleBack = Utils.findRequiredViewAsType(source, R.id.home_order_list_title_back, "field 'homeOrderListTitleBack'", ImageView.class);
    target.homeOrderListTitleTv = Utils.findRequiredViewAsType(source, R.id.home_order_list_title_tv, "field 'homeOrderListTitleTv'", TextView.class);
    target.titleOrderlistLeft = Utils.findRequiredViewAsType(source, R.id.title_orderlist_left, "field 'titleOrderlistLeft'", RadioButton.class);
    target.titleOrderlistRight = Utils.findRequiredViewAsType(source, R.id.title_orderlist_right, "field 'titleOrderlistRight'", RadioButton.class);
    target.homeOrderListTitleRg = Utils.findRequiredViewAsType(source, R.id.home_order_list_title_rg, "field 'homeOrderListTitleRg'", RadioGroup.class);
    target.titleOrderlistSearch = Utils.findRequiredViewAsType(source, R.id.title_orderlist_search, "field 'titleOrderlistSearch'", ImageView.class);
    target.titleOrderlistAdd = Utils.findRequiredViewAsType(source, R.id.title_orderlist_add, "field 'titleOrderlistAdd'", ImageView.class);
    target.homeOrderListNormal = Utils.findRequiredViewAsType(source, R.id.home_order_list_normal, "field 'homeOrderListNormal'", TextView.class);
    target.homeOrderListRetrun = Utils.findRequiredViewAsType(source, R.id.home_order_list_retrun, "field 'homeOrderListRetrun'", TextView.class);
    target.homeOrderListAlter = Utils.findRequiredViewAsType(source, R.id.home_order_list_alter, "field 'homeOrderListAlter'", TextView.class);
    target.homeOrderListNoUsed = Utils.findRequiredViewAsType(source, R.id.home_order_list_no_used, "field 'homeOrderListNoUsed'", TextView.class);
    // The indicator is kept as a plain View, so no type is checked for it.
    target.homeOrderListIndicator = Utils.findRequiredView(source, R.id.home_order_list_indicator, "field 'homeOrderListIndicator'");
    target.homeOrderListTabFl = Utils.findRequiredViewAsType(source, R.id.home_order_list_tab_fl, "field 'homeOrderListTabFl'", FrameLayout.class);
    target.homeOrderListVp = Utils.findRequiredViewAsType(source, R.id.home_order_list_vp, "field 'homeOrderListVp'", ViewPager.class);
    target.activityHomeOrderList = Utils.findRequiredViewAsType(source, R.id.activity_home_order_list, "field 'activityHomeOrderList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second call finds target already null and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity, even though the
    // local copy is still used below.
    this.target = null;

    // Dropping each view reference means the activity no longer points at the old layout's views
    // after unbinding.
    target.tabLayout = null;
    target.homeOrderListTitleBack = null;
    target.homeOrderListTitleTv = null;
    target.titleOrderlistLeft = null;
    target.titleOrderlistRight = null;
    target.homeOrderListTitleRg = null;
    target.titleOrderlistSearch = null;
    target.titleOrderlistAdd = null;
    target.homeOrderListNormal = null;
    target.homeOrderListRetrun = null;
    target.homeOrderListAlter = null;
    target.homeOrderListNoUsed = null;
    target.homeOrderListIndicator = null;
    target.homeOrderListTabFl = null;
    target.homeOrderListVp = null;
    target.activityHomeOrderList = null;
  }
}
