/*
 * Binds the product details layout to an LProductDetailsActivity held as the "self" variable,
 * using the Android data binding runtime. The constructor collects the layout's views into an
 * 11-slot array, hands most of them to the base class, keeps the root FrameLayout and one
 * ImageView, creates three click callbacks and calls invalidateAll. When the listener dirty bit is
 * set, executeBindings attaches those callbacks. A click then reaches _internalCallbackOnClick,
 * which turns the callback's source id into the argument passed to self.onClick. mDirtyFlags is
 * the state shared between threads, and every read or write of it here happens under the object
 * lock.
 */
package net.my.lib.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;
import net.my.lib.R;
import net.my.lib.generated.callback.OnClickListener;

public class ActivityLproductDetailsBindingImpl extends ActivityLproductDetailsBinding implements net.my.lib.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 10 are listed; slots 0
        // to 3 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.test, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.lib_tv_product_price, 6);
        sViewsWithIds.put(R.id.lib_tv_product_title, 7);
        sViewsWithIds.put(R.id.lib_tv_product_title_second, 8);
        sViewsWithIds.put(R.id.lib_rc_product_detail, 9);
        sViewsWithIds.put(R.id.lib_rc_product_detail_add_tv, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    // dirty flags: 0x1L = self, 0x2L = listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLproductDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array covering slots 0 to 10. The casts in the private
        // constructor rely on each view sitting at exactly these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLproductDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag on the four views taken from slots 0 to 3 before setRootTag marks the
        // root.
        this.libIvDetailsCart.setTag(null);
        this.libRcProductDetailAdd.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        // Sets the listener bit and schedules the first executeBindings; without this call the
        // click listeners would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the listener bit 0x2 is left set, and that is
                // the bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, self or listeners, counts as a pending binding.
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
            setSelf((net.my.lib.ui.activity.LProductDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable net.my.lib.ui.activity.LProductDetailsActivity Self) {
        // executeBindings acts only on bit 0x2, so the new self is not pushed to any view. The
        // click handler instead reads mSelf at the moment of each click.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base got a local field count of 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step keeps any bit raised by another thread
        // during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.my.lib.ui.activity.LProductDetailsActivity self = mSelf;
        if ((dirtyFlags & 0x2L) != 0) {

            // Example wiring: a tap on libIvDetailsCart goes through mCallback18 (source 3) and
            // becomes self.onClick(1). libRcProductDetailAdd goes through mCallback17 (source 2)
            // and becomes onClick(0). mboundView1 goes through mCallback16 (source 1) and becomes
            // onClick(2).
            this.libIvDetailsCart.setOnClickListener(mCallback18);
            this.libRcProductDetailAdd.setOnClickListener(mCallback17);
            this.mboundView1.setOnClickListener(mCallback16);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        int id;
        net.my.lib.ui.activity.LProductDetailsActivity v;
        // Source ids map to onClick arguments as 3→1, 1→2 and 2→0. Any other source id matches no
        // case and does nothing.
        switch(sourceId) {
            case 3: {
                id = 1 ;
                // mSelf is read into a local once per click, and a null self turns the click into
                // a no-op.
                v = mSelf;
                boolean v2 = false;
                v2= v!=null;
                if (v2) {
                    // android:onClick(callback) 3
                    v.onClick(id);
                }
                break;
            }
            case 1: {
                id = 2 ;
                v = mSelf;
                boolean v2 = false;
                v2= v!=null;
                if (v2) {
                    // android:onClick(callback) 1
                    v.onClick(id);
                }
                break;
            }
            case 2: {
                id = 0 ;
                v = mSelf;
                boolean v2 = false;
                v2= v!=null;
                if (v2) {
                    // android:onClick(callback) 2
                    v.onClick(id);
                }
                break;
            }
        }

    }

}
