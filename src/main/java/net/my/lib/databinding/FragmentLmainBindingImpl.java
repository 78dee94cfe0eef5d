/*
 * Binds fragment_lmain: the bill entry LinearLayout is found by id and passed to the base class,
 * and "self" is taken as the fragment through setVariable. Since setSelf only stores the fragment,
 * no part of the layout depends on it. executeBindings does nothing beyond clearing the dirty bits
 * queued by invalidateAll.
 */
package net.my.lib.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;

/**
 * Concrete binding for fragment_lmain; the bill entry is an id-only view at slot 1 and no
 * expression reads "self".
 */
public class FragmentLmainBindingImpl extends FragmentLmainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_my_zd goes to slot 1, so the mapped array needs size 2, with the root at slot 0.
        sViewsWithIds.put(net.my.lib.R.id.ll_my_zd, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLmainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLmainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set. Bit 0 for self is never used because setSelf never marks the
                // binding dirty, so changing self later queues no rebind.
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
        // BR.self is the only id accepted, so any other variable id returns false. A non-null
        // value that is not an LMineFragment throws ClassCastException in the cast.
        if (BR.self == variableId) {
            setSelf((net.my.lib.ui.fragment.LMineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable net.my.lib.ui.fragment.LMineFragment Self) {
        // No expression of this layout reads self, so it is only stored.
        this.mSelf = Self;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
