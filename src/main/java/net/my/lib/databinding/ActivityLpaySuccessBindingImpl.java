/*
 * Implements the activity_lpay_success binding. It maps eight views into an array, keeps the root
 * and two Buttons privately, and hands the other five to the base class. The two Buttons get click
 * callbacks with source ids 1 and 2, which _internalCallbackOnClick turns into onItemClick(0) and
 * onItemClick(1) on the current LPaySuccessActivity. Listeners are attached on a pass where dirty
 * bit 0x2 is set, which invalidateAll sets at construction. setSelf only sets 0x1, so replacing
 * the activity redirects clicks without rewiring the buttons.
 */
package net.my.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;
import net.my.lib.ui.activity.LPaySuccessActivity;

public class ActivityLpaySuccessBindingImpl extends ActivityLpaySuccessBinding implements net.my.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill indexes 3 to 7. Indexes 0 to 2, the root and both Buttons, are not listed
        // here, and their tags are cleared after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.my.lib.R.id.lib_ll_top_text, 3);
        sViewsWithIds.put(net.my.lib.R.id.lib_ll_blessing, 4);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_csmc, 5);
        sViewsWithIds.put(net.my.lib.R.id.lib_img_fx, 6);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_zfy, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback19;

    public ActivityLpaySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, for indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLpaySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters, since each view is
        // assigned by position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new net.my.lib.generated.callback.OnClickListener(this, 2);
        mCallback19 = new net.my.lib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set, including the all-ones start value, with 0x2
                // alone.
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
            setSelf((LPaySuccessActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelf(@Nullable LPaySuccessActivity Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Example: from flags of 0 this gives 0x1. The next executeBindings sees 0x1 & 0x2 ==
            // 0 and touches no view.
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
            // Copying and zeroing in one locked step keeps any bits set by a concurrent setSelf
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LPaySuccessActivity self = mSelf;
        // Without 0x2, this pass changes no view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self
        LPaySuccessActivity self = mSelf;
        // self != null
        boolean selfJavaLangObjectNull = false;



        // self is a local copy, so the null check and the call see the same object; a null
        // activity turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {




                    // mboundView1, through mCallback19, sends 0.
                    self.onItemClick(0);
                }
                break;
            }
            case 2: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {




                    // mboundView2, through mCallback20, sends 1.
                    self.onItemClick(1);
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
