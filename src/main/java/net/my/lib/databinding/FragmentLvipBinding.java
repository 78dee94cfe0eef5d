/*
 * Declares the typed binding for the fragment_lvip layout. It exposes thirteen views with ids as
 * public final fields, set once by the constructor in the order a subclass passes them. It also
 * holds a bindable LVIPFragment in mSelf, which only the abstract setSelf writes. Every static
 * inflate and bind factory uses the fragment_lvip layout id. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentLvipBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null until a concrete setSelf stores a fragment; getSelf returns whatever was last
     * stored.
     */
    @Bindable
    protected net.my.lib.ui.fragment.LVIPFragment mSelf;
    /**
     * These fields keep the names of the layout's view ids, including the capitalised AppFragment
     * prefixes, so callers reach each view without findViewById.
     */
    @NonNull
    public final android.support.design.widget.AppBarLayout AppFragmentAppBarLayout;
    @NonNull
    public final net.my.lib.view.SXCollapsingToolbarLayout AppFragmentCollapsingToolbarLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar AppFragmentToolbar;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView libIvCart;
    @NonNull
    public final android.widget.ImageView libIvCityBg;
    @NonNull
    public final android.widget.TextView libLvipSendNum;
    /**
     * Both llViewDetails and share are plain LinearLayouts; they differ only in which view of the
     * layout they point to.
     */
    @NonNull
    public final android.widget.LinearLayout llViewDetails;
    /**
     * The layout holds two separate lists: recyclerView and recyclerViewGridView are different
     * RecyclerView instances.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewGridView;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout share;

    /**
     * Callers must pass the thirteen views in exactly this parameter order. Each is assigned to
     * the field of the same name, and the fields are final, so they cannot be swapped later.
     */
    protected FragmentLvipBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout AppFragmentAppBarLayout, net.my.lib.view.SXCollapsingToolbarLayout AppFragmentCollapsingToolbarLayout, android.support.v7.widget.Toolbar AppFragmentToolbar, android.support.design.widget.CoordinatorLayout coordinatorLayout, android.widget.ImageView imageView, android.widget.ImageView libIvCart, android.widget.ImageView libIvCityBg, android.widget.TextView libLvipSendNum, android.widget.LinearLayout llViewDetails, android.support.v7.widget.RecyclerView recyclerView, android.support.v7.widget.RecyclerView recyclerViewGridView, android.support.v4.widget.NestedScrollView scrollView, android.widget.LinearLayout share) {
        super(bindingComponent, root, localFieldCount);
        this.AppFragmentAppBarLayout = AppFragmentAppBarLayout;
        this.AppFragmentCollapsingToolbarLayout = AppFragmentCollapsingToolbarLayout;
        this.AppFragmentToolbar = AppFragmentToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.libIvCart = libIvCart;
        this.libIvCityBg = libIvCityBg;
        this.libLvipSendNum = libLvipSendNum;
        this.llViewDetails = llViewDetails;
        this.recyclerView = recyclerView;
        this.recyclerViewGridView = recyclerViewGridView;
        this.scrollView = scrollView;
        this.share = share;
    }
    /**
     * Concrete subclasses decide whether storing the fragment also triggers a rebind.
     */
    public abstract void setSelf(@Nullable net.my.lib.ui.fragment.LVIPFragment self);

    @Nullable
    public net.my.lib.ui.fragment.LVIPFragment getSelf() {
        return mSelf;
    }

    @NonNull
    public static FragmentLvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLvipBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.fragment_lvip, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLvipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout parameters declared on the root element of
        // fragment_lvip are not applied.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLvipBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.fragment_lvip, null, false, component);
    }
    /**
     * The view is expected to be the root of an inflated fragment_lvip layout, since the layout id
     * passed on is fixed.
     */
    public static FragmentLvipBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLvipBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLvipBinding)bind(component, view, net.my.lib.R.layout.fragment_lvip);
    }
}
