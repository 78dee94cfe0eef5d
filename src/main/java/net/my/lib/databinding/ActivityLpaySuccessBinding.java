/*
 * Declares the binding for the activity_lpay_success layout. It holds an LPaySuccessActivity and
 * public final references to five of its views: an ImageView, two LinearLayouts and two TextViews.
 * The constructor stores the views it receives, leaving the subclass to choose which mapped view
 * fills which field. Every static inflate and bind factory resolves to ViewDataBinding with the
 * activity_lpay_success layout id, substituting DataBindingUtil's default component when none is
 * passed.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.ui.activity.LPaySuccessActivity;

public abstract class ActivityLpaySuccessBinding extends ViewDataBinding {
    /**
     * The implementing class reads this field at click time; when it is null, its two buttons do
     * nothing.
     */
    @Bindable
    protected LPaySuccessActivity mSelf;
    @NonNull
    public final android.widget.ImageView libImgFx;
    @NonNull
    public final android.widget.LinearLayout libLlBlessing;
    @NonNull
    public final android.widget.LinearLayout libLlTopText;
    @NonNull
    public final android.widget.TextView libTvCsmc;
    @NonNull
    public final android.widget.TextView libTvZfy;
    @Nullable
    public LPaySuccessActivity getSelf() {
        return mSelf;
    }
    public abstract void setSelf(@Nullable LPaySuccessActivity Self);
    /**
     * Parameters are assigned by position, so their order must line up with the casts the subclass
     * passes.
     */
    protected ActivityLpaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView libImgFx
        , android.widget.LinearLayout libLlBlessing
        , android.widget.LinearLayout libLlTopText
        , android.widget.TextView libTvCsmc
        , android.widget.TextView libTvZfy
    ) {
        // The subclass passes 0 here because it observes no fields.
        super( _bindingComponent, _root, _localFieldCount);
        this.libImgFx = libImgFx;
        this.libLlBlessing = libLlBlessing;
        this.libLlTopText = libLlTopText;
        this.libTvCsmc = libTvCsmc;
        this.libTvZfy = libTvZfy;
    }
    @NonNull
    public static ActivityLpaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLpaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The new view tree joins root only if attachToRoot is true.
        return (ActivityLpaySuccessBinding)android.databinding.ViewDataBinding.<ActivityLpaySuccessBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lpay_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLpaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLpaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent; the caller places the root.
        return (ActivityLpaySuccessBinding)android.databinding.ViewDataBinding.<ActivityLpaySuccessBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lpay_success, null, false, bindingComponent);
    }
    public static ActivityLpaySuccessBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLpaySuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps views already inflated from activity_lpay_success rather than inflating again.
        return (ActivityLpaySuccessBinding)bind(bindingComponent, view, net.my.lib.R.layout.activity_lpay_success);
    }
}
