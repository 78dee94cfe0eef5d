/*
 * Implements the bill binding. A static table gives slots 1 to 7 to the seven id-bearing views,
 * and mapBindings fills an eight-slot array in which slot 0 is the root LinearLayout. The
 * constructor passes those slots to the parent in its own parameter order, clears the root's tag
 * and calls invalidateAll. Dirty flags record pending work, and executeBindings only clears them.
 */
package net.my.lib.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.my.lib.BR;
import net.my.lib.R;
import net.my.lib.ui.activity.LHistoricalBillActivity;

public class ActivityLhistoricalBillBindingImpl extends ActivityLhistoricalBillBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the index cast in the private constructor. The eight-slot size
        // passed to mapBindings is these seven plus the root.
        sViewsWithIds.put(R.id.lib_no_bill, 1);
        sViewsWithIds.put(R.id.linb_activity_historical_bill_this_ll, 2);
        sViewsWithIds.put(R.id.linb_activity_historical_bill_this_tv, 3);
        sViewsWithIds.put(R.id.linb_activity_historical_bill_this_rv, 4);
        sViewsWithIds.put(R.id.linb_activity_historical_bill_last_ll, 5);
        sViewsWithIds.put(R.id.linb_activity_historical_bill_last_tv, 6);
        sViewsWithIds.put(R.id.linb_activity_historical_bill_last_rv, 7);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityLhistoricalBillBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLhistoricalBillBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the parent. For example, slot 5 (the last LinearLayout) is
        // the second argument and slot 2 (the this LinearLayout) is the fifth, so a new or moved
        // view means updating both this list and the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept apart from the public fields, and its tag is cleared once binding
        // begins.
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
            setSelf((LHistoricalBillActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(LHistoricalBillActivity Self) {
        // Only stores the activity. The dirty flags are left alone, so no rebind is requested.
        this.mSelf = Self;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass, since no view here depends on self.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
