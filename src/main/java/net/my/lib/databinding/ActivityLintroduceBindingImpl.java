/*
 * Concrete binding for activity_lintroduce. The constructor maps the inflated views into a
 * two-slot array, keeps the root LinearLayout and the WebView, and marks everything dirty. Dirty
 * state lives in mDirtyFlags, guarded by this: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it. No expression in this layout writes to a view, so executeBindings
 * has no view work to do.
 */
package net.my.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import net.my.lib.BR;
import net.my.lib.R;
import net.my.lib.ui.activity.LIntroduceActivity;

public class ActivityLintroduceBindingImpl extends ActivityLintroduceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array receives the view whose id is webview. Slot 0 is left for
        // the root.
        sViewsWithIds.put(R.id.webview, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;
    public ActivityLintroduceBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The count 2 sizes the array: index 0 for the root LinearLayout and index 1 for the
        // WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLintroduceBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker from the root layout once it has been
        // mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag this class sets. Any nonzero value makes hasPendingBindings
            // return true until executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.self is accepted. Any other id returns false, telling the caller the variable is
        // not part of this layout. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.self == variableId) {
            setSelf((LIntroduceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable LIntroduceActivity Self) {
        // Only stores the reference: no dirty flag is set and no rebind is requested, since no
        // view in this layout reads self.
        this.mSelf = Self;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and a change callback
        // never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
