/*
 * Ties the inflated activity_order_detail layout to its binding. mapBindings walks the root and
 * fills an array of nineteen views: the root at index 0 and each view with an id at the slot
 * sViewsWithIds gives that id. The private constructor hands slots 1 to 18 to the base class in
 * that order. Dirty flags, guarded by the binding's own lock, record that a rebind is due; with no
 * expressions to evaluate, executeBindings only clears them.
 */
package net.my.lib.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;

/**
 * Concrete binding for activity_order_detail: eighteen id-only views at slots 1 to 18, in the
 * order they stand in the layout. No expression reads "self".
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers double as indexes into the array the private constructor reads, so
        // renumbering one here means moving its cast below too; slot 0 is kept for the root.
        sViewsWithIds.put(net.my.lib.R.id.jindu_layout, 1);
        sViewsWithIds.put(net.my.lib.R.id.lib_activity_order_detail_city, 2);
        sViewsWithIds.put(net.my.lib.R.id.lib_activity_order_detail_clock, 3);
        sViewsWithIds.put(net.my.lib.R.id.lib_activity_order_detail_date, 4);
        sViewsWithIds.put(net.my.lib.R.id.lib_activity_order_detail_id, 5);
        sViewsWithIds.put(net.my.lib.R.id.lib_activity_order_detail_past, 6);
        sViewsWithIds.put(net.my.lib.R.id.lib_activity_order_detail_receiving, 7);
        sViewsWithIds.put(net.my.lib.R.id.lib_activity_order_detail_shuoming, 8);
        sViewsWithIds.put(net.my.lib.R.id.lib_activity_order_detail_status, 9);
        sViewsWithIds.put(net.my.lib.R.id.lib_activity_order_detail_sum, 10);
        sViewsWithIds.put(net.my.lib.R.id.lib_btn_ddxq_scxy, 11);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_sysj, 12);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_sysj_day, 13);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_sysj_hour, 14);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_sysj_min, 15);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_sysj_sec, 16);
        sViewsWithIds.put(net.my.lib.R.id.linb_order_details_rv, 17);
        sViewsWithIds.put(net.my.lib.R.id.reveive_rv, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root at 0 and slots 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; the casts follow the base class's
        // parameter order, each index matching the slot given to that id above, such as
        // bindings[11] for lib_btn_ddxq_scxy, the one Button.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no id, so it sits at index 0; its tag is cleared after mapping, and
        // setRootTag stores this binding on the root so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the null flag of the mapping below, in place of the all-ones
                // start value; any non-zero value keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Any other variable id returns false, telling the caller the layout has no such variable.
        if (BR.self == variableId) {
            setSelf((net.my.lib.ui.activity.LOrderDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable net.my.lib.ui.activity.LOrderDetailsActivity Self) {
        // No expression of this layout reads self, so it is only stored.
        this.mSelf = Self;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a flag set by another thread during the
            // swap is either taken now or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self
        flag 1 (0x2L): null
    flag mapping end*/
}
