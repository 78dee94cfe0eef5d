package net.my.lib.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for activity_send_mind. The layout has no views with ids and declares no
 * variables.
 */
public abstract class ActivitySendMindBinding extends android.databinding.ViewDataBinding {


    /**
     * The views come in the order of the fields, as the subclass takes them from the mapped
     * bindings.
     */
    protected ActivitySendMindBinding(Object bindingComponent, View root, int localFieldCount) {
        // The subclass passes 0 local fields, since this layout observes nothing.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Uses the default DataBindingUtil component. With attachToRoot true, the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivitySendMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id is fixed to activity_send_mind.
        return (ActivitySendMindBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.activity_send_mind, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root element's layout params are not resolved against a
     * container.
     */
    @NonNull
    public static ActivitySendMindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the root itself, for example with
        // setContentView.
        return (ActivitySendMindBinding)ViewDataBinding.inflateInternal(inflater, net.my.lib.R.layout.activity_send_mind, null, false, component);
    }
    /**
     * The view must have been inflated from activity_send_mind for the cast to this type to hold.
     */
    public static ActivitySendMindBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySendMindBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a root inflated from activity_send_mind. Another layout fails the cast.
        return (ActivitySendMindBinding)bind(component, view, net.my.lib.R.layout.activity_send_mind);
    }
}
