package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for fragment_lmain. It exposes the bill entry and has "self" (the
 * LMineFragment) as its only variable.
 */
public abstract class FragmentLmainBinding extends android.databinding.ViewDataBinding {

    /**
     * Protected so the subclass setter can store it. getSelf returns the last value set, or null
     * before any setSelf.
     */
    @Bindable
    protected net.my.lib.ui.fragment.LMineFragment mSelf;
    /**
     * Final and set once in the constructor. The subclass passes mapped slot 1, the ll_my_zd view.
     */
    @NonNull
    public final android.widget.LinearLayout llMyZd;

    /**
     * The views come in the order of the fields, as the subclass takes them from the mapped
     * bindings.
     */
    protected FragmentLmainBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llMyZd) {
        // The subclass passes 0 here, so the base class tracks no observable fields for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.llMyZd = llMyZd;
    }
    /**
     * The subclass decides whether setting self schedules a rebind.
     */
    public abstract void setSelf(@Nullable net.my.lib.ui.fragment.LMineFragment self);

    @Nullable
    public net.my.lib.ui.fragment.LMineFragment getSelf() {
        // Null until setSelf is called, and again after setSelf(null).
        return mSelf;
    }

    /**
     * Uses the default DataBindingUtil component. With attachToRoot true, the inflated tree is
     * added to root.
     */
    @NonNull
    public static FragmentLmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while fragment_lmain is a data-binding layout whose generated
        // binding extends this class. Otherwise it throws ClassCastException.
        return (FragmentLmainBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.fragment_lmain, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root element's layout params are not resolved against a
     * container.
     */
    @NonNull
    public static FragmentLmainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is attached nowhere. The caller must
        // add binding.getRoot() itself.
        return (FragmentLmainBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.fragment_lmain, null, false, component);
    }
    /**
     * The view must have been inflated from fragment_lmain for the cast to this type to hold.
     */
    public static FragmentLmainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLmainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the fragment_lmain layout id. A view from another layout yields
        // another binding type and a failed cast.
        return (FragmentLmainBinding)bind(component, view, net.my.lib.R.layout.fragment_lmain);
    }
}
