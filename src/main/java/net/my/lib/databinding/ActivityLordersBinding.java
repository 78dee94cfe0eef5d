/*
 * Declares the binding for the activity_lorders layout: an LOrdersActivity variable plus public
 * final references to seven views of that layout. These include a RecyclerView, an EditText, a
 * Button, a CardView, a LinearLayout and two TextViews. The constructor only stores the views it
 * is handed, so the subclass decides which mapped view goes into which field. The static inflate
 * and bind factories all end in ViewDataBinding with the activity_lorders layout id, using
 * DataBindingUtil's default component when none is given.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.ui.activity.LOrdersActivity;

public abstract class ActivityLordersBinding extends ViewDataBinding {
    /**
     * The click callbacks in the implementing class read this field; when it is null, those clicks
     * do nothing.
     */
    @Bindable
    protected LOrdersActivity mSelf;
    @NonNull
    public final android.widget.EditText editZfy;
    @NonNull
    public final android.widget.Button libBtnAdd;
    /**
     * Clicks on this view and on libLlContinueAdds both reach onItemClick(1) in the implementing
     * class.
     */
    @NonNull
    public final android.widget.LinearLayout libLlContinueAdd;
    @NonNull
    public final android.support.v7.widget.CardView libLlContinueAdds;
    @NonNull
    public final android.support.v7.widget.RecyclerView libRvOrders;
    @NonNull
    public final android.widget.TextView libTvGwcfs;
    @NonNull
    public final android.widget.TextView libTvOrdersTotalPrice;
    @Nullable
    public LOrdersActivity getSelf() {
        return mSelf;
    }
    public abstract void setSelf(@Nullable LOrdersActivity Self);
    /**
     * Views arrive already resolved and are assigned by position, so the parameter order here must
     * match the casts in the subclass call.
     */
    protected ActivityLordersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editZfy
        , android.widget.Button libBtnAdd
        , android.widget.LinearLayout libLlContinueAdd
        , android.support.v7.widget.CardView libLlContinueAdds
        , android.support.v7.widget.RecyclerView libRvOrders
        , android.widget.TextView libTvGwcfs
        , android.widget.TextView libTvOrdersTotalPrice
    ) {
        // The implementing class passes 0 observable local fields.
        super( _bindingComponent, _root, _localFieldCount);
        this.editZfy = editZfy;
        this.libBtnAdd = libBtnAdd;
        this.libLlContinueAdd = libLlContinueAdd;
        this.libLlContinueAdds = libLlContinueAdds;
        this.libRvOrders = libRvOrders;
        this.libTvGwcfs = libTvGwcfs;
        this.libTvOrdersTotalPrice = libTvOrdersTotalPrice;
    }
    @NonNull
    public static ActivityLordersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLordersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the new tree to root only when attachToRoot is true.
        return (ActivityLordersBinding)android.databinding.ViewDataBinding.<ActivityLordersBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lorders, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLordersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLordersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, which leaves placement of the root to the caller.
        return (ActivityLordersBinding)android.databinding.ViewDataBinding.<ActivityLordersBinding>inflateInternal(inflater, net.my.lib.R.layout.activity_lorders, null, false, bindingComponent);
    }
    public static ActivityLordersBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLordersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds views already inflated from activity_lorders instead of inflating anew.
        return (ActivityLordersBinding)bind(bindingComponent, view, net.my.lib.R.layout.activity_lorders);
    }
}
