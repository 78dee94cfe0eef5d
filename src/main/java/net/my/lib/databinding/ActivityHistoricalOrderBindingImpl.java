/*
 * Implements the historical order binding: it finds the root LinearLayout and the ViewPager once,
 * and tracks pending work with a dirty-flag long. The static table maps the ViewPager's id to slot
 * 1, mapBindings fills a two-slot array from the view tree, and slot 0 is the root. The
 * constructor clears the root's tag, marks the root as bound and calls invalidateAll. The later
 * executeBindings pass only clears the flags, because no view is driven from the self variable.
 */
package net.my.lib.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.my.lib.BR;
import net.my.lib.R;
import net.my.lib.ui.activity.LHistoricalOrderActicity;

public class ActivityHistoricalOrderBindingImpl extends ActivityHistoricalOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the bindings[1] cast in the private constructor, and the two-slot
        // array size in mapBindings counts it together with root slot 0.
        sViewsWithIds.put(R.id.lib_historical_viewpager, 1);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityHistoricalOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityHistoricalOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2, so hasPendingBindings reports true
                // until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the self variable id is accepted. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (BR.self == variableId) {
            setSelf((LHistoricalOrderActicity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(LHistoricalOrderActicity Self) {
        // Only stores the activity. The dirty flags are left alone, so no rebind is requested.
        this.mSelf = Self;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flags, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
