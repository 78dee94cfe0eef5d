/*
 * Typed binding for the activity_lmind_record layout. It exposes the SlidingTabLayout and
 * ViewPager found there and a bindable LMindRecordActivity. The static inflate and bind overloads
 * all resolve to R.layout.activity_lmind_record through ViewDataBinding, using DataBindingUtil's
 * default component when the caller gives none. The concrete subclass implements setSelf and does
 * the view mapping.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;

import net.my.lib.R;
import net.my.lib.ui.activity.LMindRecordActivity;

public abstract class ActivityLmindRecordBinding extends ViewDataBinding {
    /**
     * Both views are fixed at construction from the slots the subclass maps: the tab layout from
     * slot 1 and the pager from slot 2.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Null until the subclass's setSelf stores an activity; getSelf simply returns it.
     */
    @Bindable
    protected LMindRecordActivity mSelf;
    /**
     * Takes the tab layout before the pager. The subclass passes them in this order, so the two
     * must change together.
     */
    protected ActivityLmindRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setSelf(@Nullable LMindRecordActivity self);
    @Nullable
    public LMindRecordActivity getSelf() {
        return mSelf;
    }
    @NonNull
    public static ActivityLmindRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and lets attachToRoot decide whether the inflated root
        // joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmindRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLmindRecordBinding)inflateInternal(inflater, R.layout.activity_lmind_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLmindRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmindRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the result is a detached root without parent layout
        // parameters.
        return (ActivityLmindRecordBinding)inflateInternal(inflater, R.layout.activity_lmind_record, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLmindRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLmindRecordBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of an activity_lmind_record layout.
        return (ActivityLmindRecordBinding)bind(bindingComponent, view, R.layout.activity_lmind_record);
    }
}
