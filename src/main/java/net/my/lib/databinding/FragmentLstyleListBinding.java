/*
 * Declares the typed binding for the fragment_lstyle_list layout. It keeps the bindable
 * LStyleListFragment in mSelf and leaves storing it to the concrete setSelf. Every static inflate
 * and bind factory passes the fragment_lstyle_list layout id to ViewDataBinding.inflateInternal or
 * bind. The overloads without a component supply DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentLstyleListBinding extends android.databinding.ViewDataBinding {

    /**
     * The fragment that the buttons' clicks are forwarded to; it stays null until setSelf runs.
     */
    @Bindable
    protected net.my.lib.ui.fragment.LStyleListFragment mSelf;

    protected FragmentLstyleListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The implementation in this package stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setSelf(@Nullable net.my.lib.ui.fragment.LStyleListFragment self);

    @Nullable
    public net.my.lib.ui.fragment.LStyleListFragment getSelf() {
        return mSelf;
    }

    @NonNull
    public static FragmentLstyleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLstyleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLstyleListBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.fragment_lstyle_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLstyleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLstyleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLstyleListBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.fragment_lstyle_list, null, false, component);
    }
    /**
     * The view is expected to be the root of an inflated fragment_lstyle_list layout.
     */
    public static FragmentLstyleListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLstyleListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLstyleListBinding)bind(component, view, net.my.lib.R.layout.fragment_lstyle_list);
    }
}
