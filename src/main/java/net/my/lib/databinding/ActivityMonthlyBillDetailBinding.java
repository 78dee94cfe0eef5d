/*
 * Holds the views of the monthly bill detail layout and a bindable LMonthlyBillDetailActivity
 * reference. Instances are created by inflating activity_monthly_bill_detail or by binding an
 * existing view of it. A concrete subclass fills the seven view fields through the protected
 * constructor and implements setSelf. The inflate and bind overloads without a component argument
 * fall back to DataBindingUtil's default component and forward to the deprecated overloads that
 * take it as an Object.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.my.lib.ui.activity.LMonthlyBillDetailActivity;

public abstract class ActivityMonthlyBillDetailBinding extends ViewDataBinding {
    /**
     * Each view field is public and final and is assigned exactly once in the constructor.
     */
    @NonNull
    public final TextView libBillDetailMonth;
    @NonNull
    public final RecyclerView libBillDetailRv;
    @NonNull
    public final TextView libBillDetailSize;
    @NonNull
    public final CardView libCardFinishRepay;
    @NonNull
    public final CardView libCardNotRepay;
    @NonNull
    public final TextView tvLibUnpaid;
    @NonNull
    public final TextView tvLibUnpaidDay;
    @Bindable
    protected LMonthlyBillDetailActivity mSelf;

    /**
     * The seven view arguments are stored as given. The subclass decides which layout view goes to
     * which parameter, so its argument order must match this list.
     */
    protected ActivityMonthlyBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView libBillDetailMonth
        , RecyclerView libBillDetailRv
        , TextView libBillDetailSize
        , CardView libCardFinishRepay
        , CardView libCardNotRepay
        , TextView tvLibUnpaid
        , TextView tvLibUnpaidDay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.libBillDetailMonth = libBillDetailMonth;
        this.libBillDetailRv = libBillDetailRv;
        this.libBillDetailSize = libBillDetailSize;
        this.libCardFinishRepay = libCardFinishRepay;
        this.libCardNotRepay = libCardNotRepay;
        this.tvLibUnpaid = tvLibUnpaid;
        this.tvLibUnpaidDay = tvLibUnpaidDay;
    }
    /**
     * The subclass stores the value, sets its self dirty bit and requests a rebind; null is
     * allowed.
     */
    public abstract void setSelf(@Nullable LMonthlyBillDetailActivity Self);
    @Nullable
    public LMonthlyBillDetailActivity getSelf() {
        return mSelf;
    }

    @NonNull
    public static ActivityMonthlyBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMonthlyBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Uses the activity_monthly_bill_detail layout id and casts the binding returned by
        // inflateInternal to this type.
        return (ActivityMonthlyBillDetailBinding)ViewDataBinding.<ActivityMonthlyBillDetailBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_monthly_bill_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMonthlyBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMonthlyBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMonthlyBillDetailBinding)ViewDataBinding.<ActivityMonthlyBillDetailBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_monthly_bill_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMonthlyBillDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMonthlyBillDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMonthlyBillDetailBinding)bind(bindingComponent, view, net.my.lib.R.layout.activity_monthly_bill_detail);
    }
}
