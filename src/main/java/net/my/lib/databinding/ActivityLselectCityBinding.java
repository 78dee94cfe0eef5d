/*
 * Declares the view fields and the bindable "self" variable for the city selection layout. Its
 * static factories inflate that layout, or bind a view already inflated from it, through
 * ViewDataBinding. A concrete subclass supplies the views to the protected constructor and
 * implements setSelf, so callers get instances only through inflate or bind.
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

import net.my.lib.ui.activity.LSelectCityActivity;

public abstract class ActivityLselectCityBinding extends ViewDataBinding {
    /**
     * Each view reference is final and is assigned once in the constructor from what the subclass
     * found in the layout.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView libBtnGps;
    @NonNull
    public final RecyclerView libLlRcAbroadCity;
    @NonNull
    public final RecyclerView libLlRcDomesticCity;
    @NonNull
    public final RecyclerView libLlRcXyx;
    @NonNull
    public final TextView location;
    @Bindable
    protected LSelectCityActivity mSelf;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The views are stored by parameter
     * position, so a subclass must pass them in exactly this order; swapping two TextViews would
     * still compile.
     */
    protected ActivityLselectCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , TextView libBtnGps
        , RecyclerView libLlRcAbroadCity
        , RecyclerView libLlRcDomesticCity
        , RecyclerView libLlRcXyx
        , TextView location
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.libBtnGps = libBtnGps;
        this.libLlRcAbroadCity = libLlRcAbroadCity;
        this.libLlRcDomesticCity = libLlRcDomesticCity;
        this.libLlRcXyx = libLlRcXyx;
        this.location = location;
    }
    /**
     * Accepts null; the subclass stores the value and requests a rebind.
     */
    public abstract void setSelf(@Nullable LSelectCityActivity Self);
    @Nullable
    public LSelectCityActivity getSelf() {
        return mSelf;
    }

    @NonNull
    public static ActivityLselectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLselectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates through ViewDataBinding.inflateInternal using the activity_lselect_city layout
        // id, then casts the result to this type.
        return (ActivityLselectCityBinding)ViewDataBinding.<ActivityLselectCityBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lselect_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLselectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLselectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityLselectCityBinding)ViewDataBinding.<ActivityLselectCityBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lselect_city, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLselectCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLselectCityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityLselectCityBinding)bind(bindingComponent, view, net.my.lib.R.layout.activity_lselect_city);
    }
}
