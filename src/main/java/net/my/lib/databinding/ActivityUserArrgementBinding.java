package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for activity_user_arrgement; exposes the WebView that shows the agreement and
 * holds the activity as the "self" variable.
 */
public abstract class ActivityUserArrgementBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected net.my.lib.ui.activity.LUserArrgementActivity mSelf;
    @NonNull
    public final android.webkit.WebView webview;

    /**
     * The views come in the order of the fields, as the subclass takes them from the mapped
     * bindings.
     */
    protected ActivityUserArrgementBinding(Object bindingComponent, View root, int localFieldCount
        , android.webkit.WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.webview = webview;
    }
    /**
     * The subclass decides whether setting self schedules a rebind.
     */
    public abstract void setSelf(@Nullable net.my.lib.ui.activity.LUserArrgementActivity self);

    @Nullable
    public net.my.lib.ui.activity.LUserArrgementActivity getSelf() {
        // Null until setSelf has been called.
        return mSelf;
    }

    /**
     * Uses the default DataBindingUtil component. With attachToRoot true, the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivityUserArrgementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserArrgementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id is fixed to activity_user_arrgement.
        return (ActivityUserArrgementBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.activity_user_arrgement, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root element's layout params are not resolved against a
     * container.
     */
    @NonNull
    public static ActivityUserArrgementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserArrgementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the root itself, for example with
        // setContentView.
        return (ActivityUserArrgementBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.activity_user_arrgement, null, false, component);
    }
    /**
     * The view must have been inflated from activity_user_arrgement for the cast to this type to hold.
     */
    public static ActivityUserArrgementBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserArrgementBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a root inflated from activity_user_arrgement. Another layout fails the
        // cast.
        return (ActivityUserArrgementBinding)bind(component, view, net.my.lib.R.layout.activity_user_arrgement);
    }
}
