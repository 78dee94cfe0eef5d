/*
 * Typed binding for the activity_lmonthly_bill_returned layout. It exposes no views as fields,
 * only a bindable LMonthlyBillReturnedActivity. The static inflate and bind overloads resolve to
 * R.layout.activity_lmonthly_bill_returned through ViewDataBinding, adding DataBindingUtil's
 * default component where none is passed. A concrete subclass supplies setSelf.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.R;
import net.my.lib.ui.activity.LMonthlyBillReturnedActivity;

public abstract class ActivityLmonthlyBillReturnedBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setSelf runs; getSelf returns whatever was last stored.
     */
    @Bindable
    protected LMonthlyBillReturnedActivity mSelf;
    /**
     * Forwards only the base arguments, because no view from this layout is kept as a field.
     */
    protected ActivityLmonthlyBillReturnedBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSelf(@Nullable LMonthlyBillReturnedActivity self);
    @Nullable
    public LMonthlyBillReturnedActivity getSelf() {
        return mSelf;
    }
    @NonNull
    public static ActivityLmonthlyBillReturnedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated root is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmonthlyBillReturnedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id passed here selects this binding type.
        return (ActivityLmonthlyBillReturnedBinding)inflateInternal(inflater, R.layout.activity_lmonthly_bill_returned, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLmonthlyBillReturnedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmonthlyBillReturnedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the root comes back detached, without parent layout
        // parameters.
        return (ActivityLmonthlyBillReturnedBinding)inflateInternal(inflater, R.layout.activity_lmonthly_bill_returned, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLmonthlyBillReturnedBinding bind(@NonNull View view) {
        // Looks up or creates the binding for view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmonthlyBillReturnedBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast fails unless view is the root of an activity_lmonthly_bill_returned layout.
        return (ActivityLmonthlyBillReturnedBinding)bind(bindingComponent, view, R.layout.activity_lmonthly_bill_returned);
    }
}
