/*
 * Typed binding for the activity_lmessage layout. It exposes the layout's RecyclerView and
 * TextView and a bindable LMessageActivity. The static inflate and bind overloads choose
 * R.layout.activity_lmessage and delegate to ViewDataBinding. The overloads without a component
 * fill in DataBindingUtil's default. setSelf is abstract and supplied by the concrete subclass.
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
import android.widget.TextView;

import net.my.lib.R;
import net.my.lib.ui.activity.LMessageActivity;

public abstract class ActivityLmessageBinding extends ViewDataBinding {
    /**
     * Both view fields are assigned once in the constructor, in the order the subclass passes
     * them: RecyclerView first, then TextView.
     */
    @NonNull
    public final RecyclerView libMessageRv;
    @NonNull
    public final TextView libMessageTv;
    /**
     * Null until the subclass's setSelf runs; getSelf returns it as is.
     */
    @Bindable
    protected LMessageActivity mSelf;
    protected ActivityLmessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView libMessageRv, TextView libMessageTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.libMessageRv = libMessageRv;
        this.libMessageTv = libMessageTv;
    }
    public abstract void setSelf(@Nullable LMessageActivity self);
    @Nullable
    public LMessageActivity getSelf() {
        return mSelf;
    }
    @NonNull
    public static ActivityLmessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root, while false only borrows root's layout
        // parameters, following LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLmessageBinding)inflateInternal(inflater, R.layout.activity_lmessage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLmessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent and false, so the inflated root is detached and gets no parent layout
        // parameters.
        return (ActivityLmessageBinding)inflateInternal(inflater, R.layout.activity_lmessage, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLmessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmessageBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast relies on view being the root of an activity_lmessage layout, since the lookup
        // is keyed by that layout id.
        return (ActivityLmessageBinding)bind(bindingComponent, view, R.layout.activity_lmessage);
    }
}
