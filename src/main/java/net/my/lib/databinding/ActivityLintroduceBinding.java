/*
 * Declares the typed binding for the activity_lintroduce layout. It holds the layout's WebView and
 * a bindable reference to the LIntroduceActivity behind the screen. The static inflate and bind
 * methods pick R.layout.activity_lintroduce and hand the work to ViewDataBinding, which returns a
 * concrete subclass. That subclass also supplies setSelf.
 */
package net.my.lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.my.lib.R;
import net.my.lib.ui.activity.LIntroduceActivity;

public abstract class ActivityLintroduceBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass maps out of the layout, so it
     * stays the same for the binding's whole life.
     */
    @NonNull
    public final WebView webview;
    /**
     * Written by the subclass's setSelf and returned by getSelf. It is null until setSelf runs.
     */
    @Bindable
    protected LIntroduceActivity mSelf;
    protected ActivityLintroduceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }
    public abstract void setSelf(@Nullable LIntroduceActivity self);
    @Nullable
    public LIntroduceActivity getSelf() {
        return mSelf;
    }
    @NonNull
    public static ActivityLintroduceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. As with LayoutInflater, attachToRoot true
        // adds the inflated root to root, and false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLintroduceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLintroduceBinding)inflateInternal(inflater, R.layout.activity_lintroduce, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLintroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the overload below passes null and false, so no parent layout
        // parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLintroduceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityLintroduceBinding)inflateInternal(inflater, R.layout.activity_lintroduce, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLintroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLintroduceBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast holds only if view is the root of an activity_lintroduce layout, because bind
        // resolves the binding by that layout id.
        return (ActivityLintroduceBinding)bind(bindingComponent, view, R.layout.activity_lintroduce);
    }
}
