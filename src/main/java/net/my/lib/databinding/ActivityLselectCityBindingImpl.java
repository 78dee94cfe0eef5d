/*
 * Concrete binding for the city selection layout, wiring one click listener on the location view
 * to LSelectCityActivity.onClick(0). The constructor maps the layout into a 7-slot array, passes
 * the views to the base class, keeps the root LinearLayout, creates the single callback and calls
 * invalidateAll. executeBindings attaches the callback when the listener bit is set. The dirty
 * flags are guarded by the object lock, and the click path reads mSelf fresh on each tap.
 */
package net.my.lib.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;
import net.my.lib.R;
import net.my.lib.generated.callback.OnClickListener;

public class ActivityLselectCityBindingImpl extends ActivityLselectCityBinding implements net.my.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are located by id. Slot 0 (the root) and slot 1 (the location view) are not
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.lib_btn_gps, 3);
        sViewsWithIds.put(R.id.lib_ll_rc_xyx, 4);
        sViewsWithIds.put(R.id.lib_ll_rc_domestic_city, 5);
        sViewsWithIds.put(R.id.lib_ll_rc_abroad_city, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    // dirty flags: 0x1L = self, 0x2L = listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLselectCityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers every slot index used, up to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLselectCityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the location view and the root, the views taken from slots 1 and 0.
        this.location.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit 0x2, the single bit executeBindings tests.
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
        // Only BR.self is accepted; any other id returns false and leaves the variable unset.
        if (BR.self == variableId) {
            setSelf((net.my.lib.ui.activity.LSelectCityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable net.my.lib.ui.activity.LSelectCityActivity Self) {
        // Bit 0x1 is never tested in executeBindings, so the rebind requested here changes no
        // views; the new activity is used on the next click.
        this.mSelf = Self;
        synchronized(this) {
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
            // Flags are copied and cleared atomically, so bits raised while binding runs remain
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.my.lib.ui.activity.LSelectCityActivity self = mSelf;
        if ((dirtyFlags & 0x2L) != 0) {

            this.location.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        net.my.lib.ui.activity.LSelectCityActivity self = mSelf;
        // self != null
        boolean selfJavaLangObjectNull = false;



        // A null self, for example before setSelf is called, makes the click do nothing.
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            // The argument is always 0, whatever sourceId arrived.
            self.onClick(0);
        }
    }

}
