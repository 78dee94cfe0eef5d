/*
 * Declares the typed binding for the fragment_lmind_record layout. It exposes the layout's
 * RecyclerView as a public final field and holds a bindable LMindRecordFragment in mSelf, which
 * only the concrete setSelf writes. All the static inflate and bind factories use the
 * fragment_lmind_record layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentLmindRecordBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null until setSelf stores a fragment; getSelf returns it unchanged.
     */
    @Bindable
    protected net.my.lib.ui.fragment.LMindRecordFragment mSelf;
    /**
     * Set once by the constructor from the mapped view array, so callers can configure the list
     * directly, for example by setting its adapter.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Subclasses pass in the RecyclerView they pulled from the mapped views; it cannot be
     * reassigned afterwards.
     */
    protected FragmentLmindRecordBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setSelf(@Nullable net.my.lib.ui.fragment.LMindRecordFragment self);

    @Nullable
    public net.my.lib.ui.fragment.LMindRecordFragment getSelf() {
        return mSelf;
    }

    @NonNull
    public static FragmentLmindRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLmindRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLmindRecordBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.fragment_lmind_record, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLmindRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLmindRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLmindRecordBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.fragment_lmind_record, null, false, component);
    }
    /**
     * The view is expected to be the root of an inflated fragment_lmind_record layout.
     */
    public static FragmentLmindRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLmindRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLmindRecordBinding)bind(component, view, net.my.lib.R.layout.fragment_lmind_record);
    }
}
