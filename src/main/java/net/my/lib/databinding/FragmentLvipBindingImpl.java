/*
 * Binds fragment_lvip to an LVIPFragment given as "self". The constructor takes sixteen mapped
 * views, hands thirteen to the base class and keeps three TextViews itself, then creates four
 * click listeners numbered 1 to 4. The first rebind pass, driven by the dirty bit that
 * invalidateAll sets, attaches those listeners. Each click comes back through OnClickListener into
 * _internalCallbackOnClick, which turns the source id into an item index and calls
 * self.onItemClick. setSelf marks the binding dirty and notifies observers of BR.self, and because
 * the listeners read mSelf at click time, a new self takes effect without reattaching them.
 */
package net.my.lib.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;

/**
 * Wires the four entries of the mall page to self.onItemClick: the orders, introduction and
 * city entries (bindings 1 to 3, no ids) give 0 to 2, the share entry (bindings 4) gives 3.
 */
public class FragmentLvipBindingImpl extends FragmentLvipBinding implements net.my.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.my.lib.R.id.app_fragment_app_bar_layout, 5);
        sViewsWithIds.put(net.my.lib.R.id.app_fragment_collapsing_toolbar_layout, 6);
        sViewsWithIds.put(net.my.lib.R.id.lib_iv_city_bg, 7);
        sViewsWithIds.put(net.my.lib.R.id.app_fragment_toolbar, 8);
        sViewsWithIds.put(net.my.lib.R.id.scroll_view, 9);
        sViewsWithIds.put(net.my.lib.R.id.image_view, 10);
        sViewsWithIds.put(net.my.lib.R.id.ll_view_details, 11);
        sViewsWithIds.put(net.my.lib.R.id.lib_lvip_send_num, 12);
        sViewsWithIds.put(net.my.lib.R.id.recycler_view_grid_view, 13);
        sViewsWithIds.put(net.my.lib.R.id.recycler_view, 14);
        // Slots 5 to 15 are the views found by id. Slots 1 to 4 carry no id and are found through
        // their binding tags, which is why the constructor uses an array of size 16.
        sViewsWithIds.put(net.my.lib.R.id.lib_iv_cart, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public FragmentLvipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLvipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class parameters, not slot order. For example, the root
        // CoordinatorLayout is slot 0 but comes fourth, and the share entry, slot 4, comes last.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[5]
            , (net.my.lib.view.SXCollapsingToolbarLayout) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v4.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The root and the four clickable views carried layout tags so mapBindings could find
        // them, and those tags are cleared once the views are held.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.share.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new net.my.lib.generated.callback.OnClickListener(this, 1);
        mCallback25 = new net.my.lib.generated.callback.OnClickListener(this, 2);
        mCallback26 = new net.my.lib.generated.callback.OnClickListener(this, 3);
        mCallback27 = new net.my.lib.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the bit that makes executeBindings attach the listeners. The
                // constructor sets it, so the listeners are in place after the first rebind.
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
            setSelf((net.my.lib.ui.fragment.LVIPFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelf(@Nullable net.my.lib.ui.fragment.LVIPFragment Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Only bit 0 is set, so the rebind requested below finds bit 1 clear and does not
            // reattach the listeners. hasPendingBindings still reports true until that rebind
            // runs.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for BR.self hear of the change before the rebind is queued.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.my.lib.ui.fragment.LVIPFragment self = mSelf;
        // The listeners are set on the first pass; they read mSelf when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            // Bit 1 is set by invalidateAll and by the initial all-ones value, so this block also
            // runs again after any later invalidateAll.
            this.mboundView1.setOnClickListener(mCallback24);
            this.mboundView2.setOnClickListener(mCallback25);
            this.mboundView3.setOnClickListener(mCallback26);
            this.share.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id maps to an item index one lower: a click on share (source 4) calls
        // onItemClick(3). A null mSelf makes every case do nothing, and an unknown id matches no
        // case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // self != null
                boolean selfJavaLangObjectNull = false;
                // self
                net.my.lib.ui.fragment.LVIPFragment self = mSelf;

                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {

                    self.onItemClick(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // self != null
                boolean selfJavaLangObjectNull = false;
                // self
                net.my.lib.ui.fragment.LVIPFragment self = mSelf;

                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {

                    self.onItemClick(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // self != null
                boolean selfJavaLangObjectNull = false;
                // self
                net.my.lib.ui.fragment.LVIPFragment self = mSelf;

                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {

                    self.onItemClick(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // self != null
                boolean selfJavaLangObjectNull = false;
                // self
                net.my.lib.ui.fragment.LVIPFragment self = mSelf;

                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {

                    self.onItemClick(3);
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
