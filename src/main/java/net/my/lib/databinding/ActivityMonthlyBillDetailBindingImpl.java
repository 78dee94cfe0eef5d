/*
 * Concrete binding for the monthly bill detail layout. The only behaviour it adds is a click on
 * the ImageView in slot 1, which calls LMonthlyBillDetailActivity.onClick(0). The constructor
 * gathers 9 views through mapBindings, passes seven to the base class, and keeps the root
 * FrameLayout and that ImageView. invalidateAll then sets the listener bit so the first
 * executeBindings attaches the callback. setSelf only stores the activity, which the click handler
 * reads at click time, and mDirtyFlags is accessed under the object lock.
 */
package net.my.lib.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;
import net.my.lib.R;
import net.my.lib.generated.callback.OnClickListener;

public class ActivityMonthlyBillDetailBindingImpl extends ActivityMonthlyBillDetailBinding implements net.my.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 are located by view id. Slots 0 and 1, the root and the clickable image,
        // are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lib_bill_detail_month, 2);
        sViewsWithIds.put(R.id.lib_card_finish_repay, 3);
        sViewsWithIds.put(R.id.lib_card_not_repay, 4);
        sViewsWithIds.put(R.id.tv_lib_unpaid, 5);
        sViewsWithIds.put(R.id.tv_lib_unpaid_day, 6);
        sViewsWithIds.put(R.id.lib_bill_detail_size, 7);
        sViewsWithIds.put(R.id.lib_bill_detail_rv, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback15;
    // dirty flags: 0x1L = self, 0x2L = listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMonthlyBillDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots cover indices 0 to 8, the range the constructor below casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMonthlyBillDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: libBillDetailMonth gets slot 2,
        // libBillDetailRv slot 8, libBillDetailSize slot 7, the two cards slots 3 and 4, and the
        // unpaid texts slots 5 and 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the two views this class keeps have their tags cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the listener bit, so the next pass attaches
                // mCallback15.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either the self bit or the listener bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.self == variableId) {
            // Any id other than BR.self returns false. A value of the wrong type makes the cast
            // throw ClassCastException.
            setSelf((net.my.lib.ui.activity.LMonthlyBillDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable net.my.lib.ui.activity.LMonthlyBillDetailActivity Self) {
        // The self bit set below is not tested in executeBindings, so no view changes.
        // notifyPropertyChanged still informs registered property callbacks that BR.self changed.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps flags raised during binding for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.my.lib.ui.activity.LMonthlyBillDetailActivity self = mSelf;
        // Example: right after invalidateAll, dirtyFlags is 0x2, so this branch runs. After
        // setSelf alone it is 0x1, and nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback15);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        net.my.lib.ui.activity.LMonthlyBillDetailActivity self = mSelf;
        // self != null
        boolean selfJavaLangObjectNull = false;



        // With no activity set, a tap on the image is ignored.
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            // The argument is 0 regardless of sourceId, since only one callback exists.
            self.onClick(0);
        }
    }

}
