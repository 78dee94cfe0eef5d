/*
 * Implements the activity_lorders binding. It maps the layout's eight views into an array, wires
 * three of them to click callbacks, and routes those clicks to LOrdersActivity.onItemClick.
 * Listeners are attached only on a pass where the whole-layout bit 0x2 is set, which invalidateAll
 * sets during construction. setSelf only sets bit 0x1 and asks for a rebind. Each click reads
 * mSelf at that moment, so a later setSelf changes the target without rewiring anything.
 */
package net.my.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;

public class ActivityLordersBindingImpl extends ActivityLordersBinding implements net.my.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 4 to 7 of the bindings array come from these ids; indexes 0 to 3 are not listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.my.lib.R.id.lib_rv_orders, 4);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_gwcfs, 5);
        sViewsWithIds.put(net.my.lib.R.id.edit_zfy, 6);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_orders_total_price, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    public ActivityLordersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each index from 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLordersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Views 1 to 3 and the root are not in the id map; their tags are cleared after mapping.
        this.libBtnAdd.setTag(null);
        this.libLlContinueAdd.setTag(null);
        this.libLlContinueAdds.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new net.my.lib.generated.callback.OnClickListener(this, 1);
        mCallback8 = new net.my.lib.generated.callback.OnClickListener(this, 2);
        mCallback9 = new net.my.lib.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2 so that the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.self == variableId) {
            setSelf((net.my.lib.ui.activity.LOrdersActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelf(@Nullable net.my.lib.ui.activity.LOrdersActivity Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Example: flags of 0 become 0x1. executeBindings then finds 0x1 & 0x2 == 0 and leaves
            // the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a concurrent setSelf after
            // this point are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.my.lib.ui.activity.LOrdersActivity self = mSelf;
        // Only a full invalidation sets 0x2, so listeners are attached once per invalidateAll, not
        // on every change of self.
        if ((dirtyFlags & 0x2L) != 0) {

            this.libBtnAdd.setOnClickListener(mCallback9);
            this.libLlContinueAdd.setOnClickListener(mCallback7);
            this.libLlContinueAdds.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self
        net.my.lib.ui.activity.LOrdersActivity self = mSelf;
        // self != null
        boolean selfJavaLangObjectNull = false;



        // self is read once into a local, so a setSelf on another thread cannot null it between
        // the check and the call; when self is null, the click is ignored.
        switch(sourceId) {
            case 1: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {




                    self.onItemClick(1);
                }
                break;
            }
            // libLlContinueAdds leads to the same onItemClick(1) as libLlContinueAdd in case 1.
            case 2: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {




                    self.onItemClick(1);
                }
                break;
            }
            // libBtnAdd is the only view here that sends 0.
            case 3: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {




                    self.onItemClick(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self
        flag 1 (0x2L): null
    flag mapping end*/
}
