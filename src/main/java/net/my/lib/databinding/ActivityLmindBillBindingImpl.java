/*
 * Concrete binding for activity_lmind_bill that turns clicks on five views into calls to
 * LMindBillActivity.onClick with an index. The constructor maps twelve views, creates one listener
 * per clickable view, and calls invalidateAll. Because flag 0x2 is set, the executeBindings pass
 * this schedules attaches the listeners. On a click, _internalCallbackOnClick reads mSelf at that
 * moment and forwards a fixed index. mDirtyFlags, guarded by this, uses bit 0x1 for a new self and
 * bit 0x2 for a full rebind.
 */
package net.my.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.my.lib.BR;
import net.my.lib.R;
import net.my.lib.generated.callback.OnClickListener;
import net.my.lib.ui.activity.LMindBillActivity;

public class ActivityLmindBillBindingImpl extends ActivityLmindBillBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lib_tv_ed, 6);
        sViewsWithIds.put(R.id.lib_tv_total_ed, 7);
        sViewsWithIds.put(R.id.lin_bill_name, 8);
        sViewsWithIds.put(R.id.lib__bill_sum, 9);
        sViewsWithIds.put(R.id.lib_last_repay_date, 10);
        // Ids 6 to 11 cover views reached only by id. Slots 0 to 5 hold the tagged views: the
        // root, three ImageViews, the Button at 4 and the inner LinearLayout at 5.
        sViewsWithIds.put(R.id.mind_bill_rv, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The three ImageViews in slots 1 to 3 are private because they are used only as click
     * sources.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView5;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * One listener per clickable view. Each is attached in executeBindings and is never replaced,
     * since the fields are final.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    // runtime
    private long mDirtyFlags = -1L;
    public ActivityLmindBillBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Twelve slots, indices 0 through 11, must cover both the tagged views and the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLmindBillBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Each argument is read from a fixed slot: for example, libBillSum from slot 9,
        // libBtuRepay from 4 and mindBillRv from 11, matching the id table.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (Button) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[11]
            );
        // Tags are cleared on the mapped tagged views, starting with the Button from slot 4.
        this.libBtuRepay.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 4);
        // The second argument is the source id that _internalCallbackOnClick switches on. Ids 1 to
        // 3 go with ImageViews 1 to 3, id 4 with the Button, and id 5 with mboundView5.
        mCallback6 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        // Must come after the listeners are created, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 outright. executeBindings tests only that bit, so overwriting a pending
            // 0x1 makes no difference to it.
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
        if (BR.self == variableId) {
            setSelf((LMindBillActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable LMindBillActivity Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x1 records the new self. executeBindings does not test it, because the
            // listeners read mSelf when clicked, not when bound.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the self property are told before the rebind is scheduled.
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
            // Copies and clears the flags under the lock. A setSelf arriving during the view work
            // then marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LMindBillActivity self = mSelf;
        // Listeners are set only on a full rebind. After the first pass, a setSelf alone (bit 0x1)
        // leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.libBtuRepay.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        LMindBillActivity self = mSelf;
        // A null self means no activity is bound, so the click is ignored rather than throwing.
        if (self == null) {
            return;
        }
        // map each view's callback id to the activity's click index
        switch (sourceId) {
            case 1:
                self.onClick(0);
                break;
            case 2:
                self.onClick(1);
                break;
            case 3:
                self.onClick(2);
                break;
            // For example, the Button arrives as source id 4 and calls onClick(4), while the third
            // ImageView arrives as id 3 and calls onClick(2). An id outside 1 to 5 does nothing.
            case 4:
                self.onClick(4);
                break;
            case 5:
                self.onClick(5);
                break;
        }
    }
}
