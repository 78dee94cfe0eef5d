/*
 * Concrete binding for activity_lmessage. The constructor maps the inflated tree into a three-slot
 * array, keeps the root LinearLayout, hands the TextView and RecyclerView to the superclass, and
 * then marks a full rebind. mDirtyFlags, guarded by this, is the only runtime state: invalidateAll
 * sets it, hasPendingBindings tests it, and executeBindings zeroes it without touching any view.
 */
package net.my.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.my.lib.BR;
import net.my.lib.R;
import net.my.lib.ui.activity.LMessageActivity;

public class ActivityLmessageBindingImpl extends ActivityLmessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lib_message_tv, 1);
        // These slot numbers must agree with the constructor, which reads the TextView from slot 1
        // and the RecyclerView from slot 2.
        sViewsWithIds.put(R.id.lib_message_rv, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;
    public ActivityLmessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the TextView at 1 and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLmessageBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The arguments follow the superclass parameter order (RecyclerView, then TextView), not
        // the slot order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flags a full rebind. requestRebind schedules executeBindings, which sets the flags
            // back to 0.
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
        // Accepts only BR.self and returns false for any other id. A non-LMessageActivity value
        // throws at the cast.
        if (BR.self == variableId) {
            setSelf((LMessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable LMessageActivity Self) {
        // Stores the activity only. No flag or rebind follows because no view reads it.
        this.mSelf = Self;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
