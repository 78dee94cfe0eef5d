/*
 * Declares the binding for the activity_lproduct_details layout: an LProductDetailsActivity
 * variable plus public final references to nine views. These include a Banner, a RecyclerView, a
 * Button, an ImageView, four TextViews and a LinearLayout. The constructor stores each view passed
 * in by position, so a subclass decides which mapped view fills which field. All static inflate
 * and bind factories end in a ViewDataBinding call with the activity_lproduct_details layout id.
 * Overloads without a component argument supply DataBindingUtil's default component.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.ui.activity.LProductDetailsActivity;

public abstract class ActivityLproductDetailsBinding extends ViewDataBinding {
    /**
     * Bindable, which gives the variable a BR id for property-change notification.
     */
    @Bindable
    protected LProductDetailsActivity mSelf;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.ImageView libIvDetailsCart;
    @NonNull
    public final android.support.v7.widget.RecyclerView libRcProductDetail;
    @NonNull
    public final android.widget.Button libRcProductDetailAdd;
    @NonNull
    public final android.widget.TextView libRcProductDetailAddTv;
    @NonNull
    public final android.widget.TextView libTvProductPrice;
    @NonNull
    public final android.widget.TextView libTvProductTitle;
    @NonNull
    public final android.widget.TextView libTvProductTitleSecond;
    @NonNull
    public final android.widget.LinearLayout test;
    @Nullable
    public LProductDetailsActivity getSelf() {
        return mSelf;
    }
    /**
     * Abstract, so a concrete subclass decides whether storing a new activity also marks the
     * binding dirty.
     */
    public abstract void setSelf(@Nullable LProductDetailsActivity Self);
    /**
     * Views are matched to fields by position, so callers must pass them in the declared order.
     */
    protected ActivityLproductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.ImageView libIvDetailsCart
        , android.support.v7.widget.RecyclerView libRcProductDetail
        , android.widget.Button libRcProductDetailAdd
        , android.widget.TextView libRcProductDetailAddTv
        , android.widget.TextView libTvProductPrice
        , android.widget.TextView libTvProductTitle
        , android.widget.TextView libTvProductTitleSecond
        , android.widget.LinearLayout test
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super( _bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.libIvDetailsCart = libIvDetailsCart;
        this.libRcProductDetail = libRcProductDetail;
        this.libRcProductDetailAdd = libRcProductDetailAdd;
        this.libRcProductDetailAddTv = libRcProductDetailAddTv;
        this.libTvProductPrice = libTvProductPrice;
        this.libTvProductTitle = libTvProductTitle;
        this.libTvProductTitleSecond = libTvProductTitleSecond;
        this.test = test;
    }
    @NonNull
    public static ActivityLproductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLproductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true; otherwise root, if
        // given, only guides layout parameters.
        return (ActivityLproductDetailsBinding)android.databinding.ViewDataBinding.<ActivityLproductDetailsBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lproduct_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLproductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLproductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root is detached and the caller must add it to a
        // view tree.
        return (ActivityLproductDetailsBinding)android.databinding.ViewDataBinding.<ActivityLproductDetailsBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lproduct_details, null, false, bindingComponent);
    }
    public static ActivityLproductDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLproductDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds a binding over views already inflated from activity_lproduct_details; nothing new
        // is inflated.
        return (ActivityLproductDetailsBinding)bind(bindingComponent, view, net.my.lib.R.layout.activity_lproduct_details);
    }
}
