/*
 * Binds a PayListActivity's two TextView fields and four clickable views from a root view. A click
 * on any of the four goes to the same target.onItemClick, with the clicked view as its argument,
 * so the target can tell the four apart. The constructor does all lookups and listener setup in
 * one pass; unbind reverses it once.
 */
package com.velratro.tmc.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PayListActivity_ViewBinding<T extends PayListActivity> implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of the four stored views is kept only so unbind can detach its listener.
   */
  private View view2131624695;

  private View view2131624697;

  private View view2131624698;

  private View view2131624696;

  @UiThread
  public PayListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.notice_tv = Utils.findRequiredViewAsType(source, R.id.pay_notice, "field 'notice_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_qiankuan, "field 'qiankuan' and method 'onItemClick'");
    target.qiankuan = view;
    view2131624695 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap does
    // not reach onItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_alipay, "field 'alipay' and method 'onItemClick'");
    target.alipay = view;
    view2131624697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_union, "field 'union' and method 'onItemClick'");
    target.union = view;
    view2131624698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wxpay, "field 'wxpay' and method 'onItemClick'");
    target.wxpay = view;
    view2131624696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notice_tv = null;
    target.price_tv = null;
    target.qiankuan = null;
    target.alipay = null;
    target.union = null;
    target.wxpay = null;

    // Each anonymous listener captures the target, so a view that outlives the activity would keep
    // it reachable until its listener is removed.
    view2131624695.setOnClickListener(null);
    view2131624695 = null;
    view2131624697.setOnClickListener(null);
    view2131624697 = null;
    view2131624698.setOnClickListener(null);
    view2131624698 = null;
    view2131624696.setOnClickListener(null);
    view2131624696 = null;

    this.target = null;
  }
}
