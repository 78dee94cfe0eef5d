/*
 * Declares the binding for the activity_lmonthly_bill_waiting layout, which holds an
 * LMonthlyBillWaitingActivity. Its static factories either inflate that layout or bind a view
 * already inflated from it. Every factory ends in a ViewDataBinding call with that layout id, and
 * the overloads without a component argument pass DataBindingUtil's default component. Storing the
 * activity is left to subclasses through setSelf.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.ui.activity.LMonthlyBillWaitingActivity;

public abstract class ActivityLmonthlyBillWaitingBinding extends ViewDataBinding {
    /**
     * Bindable, so BR.self names this variable; setVariable in the implementing class routes that
     * id to setSelf.
     */
    @Bindable
    protected LMonthlyBillWaitingActivity mSelf;
    @Nullable
    public LMonthlyBillWaitingActivity getSelf() {
        return mSelf;
    }
    public abstract void setSelf(@Nullable LMonthlyBillWaitingActivity Self);
    protected ActivityLmonthlyBillWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The implementing class passes 0 here, since it observes no fields.
        super( _bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityLmonthlyBillWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLmonthlyBillWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaches it only if attachToRoot is
        // true, and returns the binding for the new view tree.
        return (ActivityLmonthlyBillWaitingBinding)android.databinding.ViewDataBinding.<ActivityLmonthlyBillWaitingBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lmonthly_bill_waiting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLmonthlyBillWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLmonthlyBillWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment are given, so the caller must place the returned root view
        // itself.
        return (ActivityLmonthlyBillWaitingBinding)android.databinding.ViewDataBinding.<ActivityLmonthlyBillWaitingBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lmonthly_bill_waiting, null, false, bindingComponent);
    }
    public static ActivityLmonthlyBillWaitingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLmonthlyBillWaitingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses views already inflated from this layout instead of creating new ones.
        return (ActivityLmonthlyBillWaitingBinding)bind(bindingComponent, view, net.my.lib.R.layout.activity_lmonthly_bill_waiting);
    }
}
