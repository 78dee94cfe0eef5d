/*
 * Declares the typed binding for the activity_lhistorical_bill layout. It gives direct access to
 * an empty-state TextView and two sections, "this" and "last", each made of a LinearLayout, a
 * TextView and a RecyclerView. It also declares a bindable self variable that holds the activity.
 * The subclass looks up the views and passes them into the constructor in a fixed order: the empty
 * view, then the last section, then the this section. Inside each section the order is
 * LinearLayout, RecyclerView, TextView. The static inflate and bind overloads all reach
 * ViewDataBinding with this layout's resource id, and the short forms use DataBindingUtil's
 * default component.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.my.lib.R;
import net.my.lib.ui.activity.LHistoricalBillActivity;

public abstract class ActivityLhistoricalBillBinding extends ViewDataBinding {
  /**
   * The view used when there is no bill.
   */
  public final TextView libNoBill;

  /**
   * The container of the "last" section, with its list and label below.
   */
  public final LinearLayout linbActivityHistoricalBillLastLl;

  public final RecyclerView linbActivityHistoricalBillLastRv;

  public final TextView linbActivityHistoricalBillLastTv;

  /**
   * The container of the "this" section, with its list and label below.
   */
  public final LinearLayout linbActivityHistoricalBillThisLl;

  public final RecyclerView linbActivityHistoricalBillThisRv;

  public final TextView linbActivityHistoricalBillThisTv;

  /**
   * Set only through the subclass's setSelf.
   */
  @Bindable
  protected LHistoricalBillActivity mSelf;

  /**
   * Each view is assigned exactly once here. Callers must keep this argument order, which groups
   * the views by section and not by their slot in the layout.
   */
  protected ActivityLhistoricalBillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView libNoBill, LinearLayout linbActivityHistoricalBillLastLl,
      RecyclerView linbActivityHistoricalBillLastRv, TextView linbActivityHistoricalBillLastTv,
      LinearLayout linbActivityHistoricalBillThisLl,
      RecyclerView linbActivityHistoricalBillThisRv, TextView linbActivityHistoricalBillThisTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libNoBill = libNoBill;
    this.linbActivityHistoricalBillLastLl = linbActivityHistoricalBillLastLl;
    this.linbActivityHistoricalBillLastRv = linbActivityHistoricalBillLastRv;
    this.linbActivityHistoricalBillLastTv = linbActivityHistoricalBillLastTv;
    this.linbActivityHistoricalBillThisLl = linbActivityHistoricalBillThisLl;
    this.linbActivityHistoricalBillThisRv = linbActivityHistoricalBillThisRv;
    this.linbActivityHistoricalBillThisTv = linbActivityHistoricalBillThisTv;
  }

  /**
   * Implemented by the subclass, which keeps the value in mSelf for getSelf.
   */
  public abstract void setSelf(LHistoricalBillActivity self);

  public LHistoricalBillActivity getSelf() {
    return mSelf;
  }

  public static ActivityLhistoricalBillBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLhistoricalBillBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing attachToRoot true adds the inflated layout to root, and false uses root only for
    // layout parameters.
    return ViewDataBinding.<ActivityLhistoricalBillBinding>inflateInternal(inflater, R.layout.activity_lhistorical_bill, root, attachToRoot, component);
  }

  public static ActivityLhistoricalBillBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLhistoricalBillBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the layout is inflated detached.
    return ViewDataBinding.<ActivityLhistoricalBillBinding>inflateInternal(inflater, R.layout.activity_lhistorical_bill, null, false, component);
  }

  public static ActivityLhistoricalBillBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLhistoricalBillBinding bind(View view,
      Object component) {
    // The cast holds only when the view's tag belongs to activity_lhistorical_bill.
    return (ActivityLhistoricalBillBinding)bind(component, view, R.layout.activity_lhistorical_bill);
  }
}
