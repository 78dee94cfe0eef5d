/*
 * Declares the cart row binding type, which keeps the six row views as public final fields. Its
 * static inflate and bind methods pass the layout id to the library's inflate and bind helpers,
 * then cast the result to this type. The overloads without a component fall back to
 * DataBindingUtil's default component, and the concrete subclass fills the fields from the mapped
 * views.
 */
package net.my.lib.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for adapter_orders_item, one cart row: picture, name, price, the amount field
 * and its minus and plus buttons. The layout declares no variables.
 */
public abstract class AdapterOrdersItemBinding extends android.databinding.ViewDataBinding {

    /**
     * The plus and minus buttons are typed as plain View, so without a cast callers can use only
     * View methods on them, such as setting click listeners.
     */
    @NonNull
    public final android.view.View libTvOrdersGoodsAdd;
    @NonNull
    public final android.widget.ImageView libTvOrdersGoodsImg;
    @NonNull
    public final android.widget.TextView libTvOrdersGoodsName;
    @NonNull
    public final android.widget.EditText libTvOrdersGoodsNum;
    @NonNull
    public final android.widget.TextView libTvOrdersGoodsPrice;
    @NonNull
    public final android.view.View libTvOrdersGoodsSubtract;

    /**
     * The views come in the order of the fields, as the subclass takes them from the mapped
     * bindings.
     */
    protected AdapterOrdersItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View libTvOrdersGoodsAdd, android.widget.ImageView libTvOrdersGoodsImg, android.widget.TextView libTvOrdersGoodsName, android.widget.EditText libTvOrdersGoodsNum, android.widget.TextView libTvOrdersGoodsPrice, android.view.View libTvOrdersGoodsSubtract) {
        // localFieldCount is the number of observable fields the binding watches; the concrete
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.libTvOrdersGoodsAdd = libTvOrdersGoodsAdd;
        this.libTvOrdersGoodsImg = libTvOrdersGoodsImg;
        this.libTvOrdersGoodsName = libTvOrdersGoodsName;
        this.libTvOrdersGoodsNum = libTvOrdersGoodsNum;
        this.libTvOrdersGoodsPrice = libTvOrdersGoodsPrice;
        this.libTvOrdersGoodsSubtract = libTvOrdersGoodsSubtract;
    }

    @NonNull
    public static AdapterOrdersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent only supplies layout params and the
        // caller adds the row to a container itself.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterOrdersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterOrdersItemBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.adapter_orders_item, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterOrdersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row gets no layout params from a container until it is added to one.
        return (AdapterOrdersItemBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.adapter_orders_item, null, false, component);
    }
    /**
     * The view must have been inflated from adapter_orders_item for the cast to this type to hold.
     */
    public static AdapterOrdersItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterOrdersItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterOrdersItemBinding)bind(component, view, net.my.lib.R.layout.adapter_orders_item);
    }
}
