/*
 * Declares the eighteen view fields of the order detail layout plus a bindable
 * LOrderDetailsActivity reference. It provides factories that inflate activity_order_detail or
 * bind a view already inflated from it. A subclass passes the views to the protected constructor,
 * which stores them in parameter order, and implements setSelf; getSelf returns whatever was last
 * stored. The overloads that omit a binding component use DataBindingUtil.getDefaultComponent and
 * forward to the deprecated ones that take it as an Object.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import net.my.lib.ui.activity.LOrderDetailsActivity;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * View fields are public and final, assigned once in the constructor, so code holding the
     * binding can use them directly.
     */
    @NonNull
    public final LinearLayout jinduLayout;
    @NonNull
    public final TextView libActivityOrderDetailCity;
    @NonNull
    public final LinearLayout libActivityOrderDetailClock;
    @NonNull
    public final TextView libActivityOrderDetailDate;
    @NonNull
    public final TextView libActivityOrderDetailId;
    @NonNull
    public final TextView libActivityOrderDetailPast;
    @NonNull
    public final LinearLayout libActivityOrderDetailReceiving;
    @NonNull
    public final TextView libActivityOrderDetailShuoming;
    @NonNull
    public final TextView libActivityOrderDetailStatus;
    @NonNull
    public final TextView libActivityOrderDetailSum;
    @NonNull
    public final Button libBtnDdxqScxy;
    @NonNull
    public final TextView libTvSysj;
    @NonNull
    public final TextView libTvSysjDay;
    @NonNull
    public final TextView libTvSysjHour;
    @NonNull
    public final TextView libTvSysjMin;
    @NonNull
    public final TextView libTvSysjSec;
    /**
     * This class sets no adapter or layout manager on either RecyclerView.
     */
    @NonNull
    public final RecyclerView linbOrderDetailsRv;
    @NonNull
    public final RecyclerView reveiveRv;
    @Bindable
    protected LOrderDetailsActivity mSelf;

    /**
     * Eighteen view parameters follow _localFieldCount, and each is copied into the field of the
     * same name. A subclass that passed two same-typed views in swapped order would still compile
     * but bind the wrong views.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout jinduLayout
        , TextView libActivityOrderDetailCity
        , LinearLayout libActivityOrderDetailClock
        , TextView libActivityOrderDetailDate
        , TextView libActivityOrderDetailId
        , TextView libActivityOrderDetailPast
        , LinearLayout libActivityOrderDetailReceiving
        , TextView libActivityOrderDetailShuoming
        , TextView libActivityOrderDetailStatus
        , TextView libActivityOrderDetailSum
        , Button libBtnDdxqScxy
        , TextView libTvSysj
        , TextView libTvSysjDay
        , TextView libTvSysjHour
        , TextView libTvSysjMin
        , TextView libTvSysjSec
        , RecyclerView linbOrderDetailsRv
        , RecyclerView reveiveRv
        ) {
        // _bindingComponent, _root and _localFieldCount are passed to ViewDataBinding unchanged
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.jinduLayout = jinduLayout;
        this.libActivityOrderDetailCity = libActivityOrderDetailCity;
        this.libActivityOrderDetailClock = libActivityOrderDetailClock;
        this.libActivityOrderDetailDate = libActivityOrderDetailDate;
        this.libActivityOrderDetailId = libActivityOrderDetailId;
        this.libActivityOrderDetailPast = libActivityOrderDetailPast;
        this.libActivityOrderDetailReceiving = libActivityOrderDetailReceiving;
        this.libActivityOrderDetailShuoming = libActivityOrderDetailShuoming;
        this.libActivityOrderDetailStatus = libActivityOrderDetailStatus;
        this.libActivityOrderDetailSum = libActivityOrderDetailSum;
        this.libBtnDdxqScxy = libBtnDdxqScxy;
        this.libTvSysj = libTvSysj;
        this.libTvSysjDay = libTvSysjDay;
        this.libTvSysjHour = libTvSysjHour;
        this.libTvSysjMin = libTvSysjMin;
        this.libTvSysjSec = libTvSysjSec;
        this.linbOrderDetailsRv = linbOrderDetailsRv;
        this.reveiveRv = reveiveRv;
    }
    /**
     * Null is allowed, per the annotation.
     */
    public abstract void setSelf(@Nullable LOrderDetailsActivity Self);
    @Nullable
    public LOrderDetailsActivity getSelf() {
        return mSelf;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates through ViewDataBinding.inflateInternal with the activity_order_detail layout
        // id, then casts the result to this type.
        return (ActivityOrderDetailBinding)ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityOrderDetailBinding)ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_order_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bindingComponent may be null, per its annotation; the returned binding is cast to this
        // type.
        return (ActivityOrderDetailBinding)bind(bindingComponent, view, net.my.lib.R.layout.activity_order_detail);
    }
}
