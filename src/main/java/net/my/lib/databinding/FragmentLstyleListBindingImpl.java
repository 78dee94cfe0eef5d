/*
 * Binds the fragment_lstyle_list layout, a LinearLayout root with three buttons. It forwards each
 * button's click to the current LStyleListFragment. The buttons get callback wrappers with source
 * ids 1 to 3. These call _internalCallbackOnClick, which reads mSelf at click time and calls
 * onItemClick with the id minus one. Dirty bit 0x1 records a new self and 0x2 a full rebind.
 * executeBindings attaches the listeners only for 0x2.
 */
package net.my.lib.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;

/**
 * Implements the callback Listener so the three button wrappers can route clicks back here.
 */
public class FragmentLstyleListBindingImpl extends FragmentLstyleListBinding implements net.my.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentLstyleListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root LinearLayout and 1 to 3 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLstyleListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new net.my.lib.generated.callback.OnClickListener(this, 3);
        mCallback21 = new net.my.lib.generated.callback.OnClickListener(this, 1);
        mCallback22 = new net.my.lib.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so the first pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1, which is fine because 0x2 triggers the
                // only view work there is.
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
        // Returns false for any id other than BR.self; a non-null value of another type fails the
        // cast.
        if (BR.self == variableId) {
            setSelf((net.my.lib.ui.fragment.LStyleListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the rebind leaves the listeners as they are; clicks pick up the new
     * fragment because they read mSelf when they fire.
     */
    public void setSelf(@Nullable net.my.lib.ui.fragment.LStyleListFragment Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ever report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes that arrive during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.my.lib.ui.fragment.LStyleListFragment self = mSelf;
        // Skipped when only self changed (0x1); the listeners need attaching just once after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback21);
            this.mboundView2.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mSelf into a local once, so a null fragment makes the click do nothing.
        // For example, sourceId 3 from mboundView3 calls onItemClick(2).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // self != null
                boolean selfJavaLangObjectNull1 = false;
                // self
                net.my.lib.ui.fragment.LStyleListFragment self1 = mSelf;



                selfJavaLangObjectNull1 = (self1) != (null);
                if (selfJavaLangObjectNull1) {





                    self1.onItemClick(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // self != null
                boolean selfJavaLangObjectNull2 = false;
                // self
                net.my.lib.ui.fragment.LStyleListFragment self2 = mSelf;



                selfJavaLangObjectNull2 = (self2) != (null);
                if (selfJavaLangObjectNull2) {





                    self2.onItemClick(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // self != null
                boolean selfJavaLangObjectNull3 = false;
                // self
                net.my.lib.ui.fragment.LStyleListFragment self3 = mSelf;



                selfJavaLangObjectNull3 = (self3) != (null);
                if (selfJavaLangObjectNull3) {





                    self3.onItemClick(2);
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
