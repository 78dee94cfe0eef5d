/*
 * Connects the activity's package-visible view fields to views in its layout and later clears
 * them. Each constructor looks up every view by id under a root view and assigns it to the
 * matching field on the target. unbind reverses this by nulling each field, and it may run only
 * once per binding.
 */
package com.velratro.tmc.approve;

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

public class ApproveAllOrderListActivity_ViewBinding implements Unbinder {
  private ApproveAllOrderListActivity target;

  public ApproveAllOrderListActivity_ViewBinding(ApproveAllOrderListActivity target) {
    // With no root given, lookups start from the window's decor view, so the layout must already
    // be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveAllOrderListActivity_ViewBinding(ApproveAllOrderListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view is of another type. Binding therefore stops at the first layout that lacks one of these
    // ids.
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
    // The indicator is bound as a plain View with no type check, since the field is declared as
    // View.
    target.homeOrderListIndicator = Utils.findRequiredView(source, R.id.home_order_list_indicator, "field 'homeOrderListIndicator'");
    target.homeOrderListTabFl = Utils.findRequiredViewAsType(source, R.id.home_order_list_tab_fl, "field 'homeOrderListTabFl'", FrameLayout.class);
    target.homeOrderListVp = Utils.findRequiredViewAsType(source, R.id.home_order_list_vp, "field 'homeOrderListVp'", ViewPager.class);
    target.activityHomeOrderList = Utils.findRequiredViewAsType(source, R.id.activity_home_order_list, "field 'activityHomeOrderList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApproveAllOrderListActivity target = this.target;
    // A second unbind throws rather than silently doing nothing. Clearing target before the fields
    // are nulled makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Code that touches these
    // fields after unbind will meet null.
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
