/*
 * Declares the typed binding for the activity_historical_order layout: its ViewPager field and a
 * bindable self variable that holds the activity. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The short overloads pass
 * DataBindingUtil's default component, and the returned object is the concrete subclass that
 * ViewDataBinding creates.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.R;
import net.my.lib.ui.activity.LHistoricalOrderActicity;

public abstract class ActivityHistoricalOrderBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor from the views the subclass finds by id.
   */
  public final ViewPager libHistoricalViewpager;

  @Bindable
  protected LHistoricalOrderActicity mSelf;

  protected ActivityHistoricalOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager libHistoricalViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libHistoricalViewpager = libHistoricalViewpager;
  }

  /**
   * Implemented by the subclass, which keeps the value in mSelf for getSelf.
   */
  public abstract void setSelf(LHistoricalOrderActicity self);

  public LHistoricalOrderActicity getSelf() {
    return mSelf;
  }

  public static ActivityHistoricalOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoricalOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing attachToRoot true adds the inflated layout to root, and false uses root only for
    // layout parameters.
    return ViewDataBinding.<ActivityHistoricalOrderBinding>inflateInternal(inflater, R.layout.activity_historical_order, root, attachToRoot, component);
  }

  public static ActivityHistoricalOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoricalOrderBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the layout is inflated detached.
    return ViewDataBinding.<ActivityHistoricalOrderBinding>inflateInternal(inflater, R.layout.activity_historical_order, null, false, component);
  }

  public static ActivityHistoricalOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoricalOrderBinding bind(View view, Object component) {
    // The cast holds only when the view's tag belongs to activity_historical_order.
    return (ActivityHistoricalOrderBinding)bind(component, view, R.layout.activity_historical_order);
  }
}
