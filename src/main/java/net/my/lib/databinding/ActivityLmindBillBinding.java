/*
 * Typed binding for the activity_lmind_bill layout. It keeps the repay Button, five TextViews and
 * a RecyclerView, plus a bindable LMindBillActivity that the subclass uses as its click target.
 * The static inflate and bind overloads select R.layout.activity_lmind_bill and hand off to
 * ViewDataBinding, adding DataBindingUtil's default component where none is given. setSelf is
 * abstract; the subclass both stores the activity and marks it dirty.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import net.my.lib.R;
import net.my.lib.ui.activity.LMindBillActivity;

public abstract class ActivityLmindBillBinding extends ViewDataBinding {
    @NonNull
    public final TextView libBillSum;
    /**
     * libBtuRepay is the only one of these public views that the subclass also wires to a click
     * listener.
     */
    @NonNull
    public final Button libBtuRepay;
    @NonNull
    public final TextView libLastRepayDate;
    @NonNull
    public final TextView libTvEd;
    @NonNull
    public final TextView libTvTotalEd;
    @NonNull
    public final TextView linBillName;
    @NonNull
    public final RecyclerView mindBillRv;
    /**
     * The subclass reads this when a click happens, so clicks before setSelf, or after it is set
     * to null, are dropped.
     */
    @Bindable
    protected LMindBillActivity mSelf;
    /**
     * Parameters arrive in alphabetical order of field name. The subclass fills each one from its
     * own slot of the bindings array, so reordering them here means reordering the casts there.
     */
    protected ActivityLmindBillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView libBillSum, Button libBtuRepay, TextView libLastRepayDate, TextView libTvEd
        , TextView libTvTotalEd, TextView linBillName, RecyclerView mindBillRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.libBillSum = libBillSum;
        this.libBtuRepay = libBtuRepay;
        this.libLastRepayDate = libLastRepayDate;
        this.libTvEd = libTvEd;
        this.libTvTotalEd = libTvTotalEd;
        this.linBillName = linBillName;
        this.mindBillRv = mindBillRv;
    }
    public abstract void setSelf(@Nullable LMindBillActivity self);
    @Nullable
    public LMindBillActivity getSelf() {
        return mSelf;
    }
    @NonNull
    public static ActivityLmindBillBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component. With attachToRoot true the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmindBillBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLmindBillBinding)inflateInternal(inflater, R.layout.activity_lmind_bill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLmindBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmindBillBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so the root comes back detached and without parent layout
        // parameters.
        return (ActivityLmindBillBinding)inflateInternal(inflater, R.layout.activity_lmind_bill, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLmindBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmindBillBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Valid only for the root of an activity_lmind_bill layout; the cast fails for any other
        // binding.
        return (ActivityLmindBillBinding)bind(bindingComponent, view, R.layout.activity_lmind_bill);
    }
}
