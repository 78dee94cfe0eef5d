/*
 * Binds the fragment_lmain_list layout: a LinearLayout root and four buttons, each sending clicks
 * to the current LMainListFragment. Each button gets a callback wrapper carrying a source id from
 * 1 to 4. The wrapper calls back into _internalCallbackOnClick, which reads mSelf at click time
 * and calls onItemClick with the id minus one. A long of dirty bits links setSelf and
 * invalidateAll to executeBindings: bit 0x1 marks a new self, and 0x2 marks a full rebind.
 * Listeners are only attached on a full rebind.
 */
package net.my.lib.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.my.lib.BR;

/**
 * Implements the callback Listener so every button wrapper can route its click back into this
 * binding.
 */
public class FragmentLmainListBindingImpl extends FragmentLmainListBinding implements net.my.lib.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings collects just the views the
     * layout marks for binding.
     */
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
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings walks root and fills a five-slot array, index 0 for the LinearLayout and 1 to 4
     * for the buttons, which the private constructor unpacks.
     */
    public FragmentLmainListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLmainListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in the layout is observed, so onFieldChange
        // never has a field to handle.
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
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new net.my.lib.generated.callback.OnClickListener(this, 3);
        mCallback13 = new net.my.lib.generated.callback.OnClickListener(this, 4);
        mCallback10 = new net.my.lib.generated.callback.OnClickListener(this, 1);
        mCallback11 = new net.my.lib.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone forces the only work executeBindings
                // does, so any pending 0x1 is covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a self change that needs no view update, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.self, so the caller learns this layout has no
        // such variable. A non-null value of the wrong type fails the cast.
        if (BR.self == variableId) {
            setSelf((net.my.lib.ui.fragment.LMainListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set here, so the following rebind does not reattach listeners. That is not
     * needed, because each click reads mSelf when it happens.
     */
    public void setSelf(@Nullable net.my.lib.ui.fragment.LMainListFragment Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock keeps changes made during this pass for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.my.lib.ui.fragment.LMainListFragment self = mSelf;
        // Runs only after invalidateAll (bit 0x2). A pass triggered by setSelf alone (0x1) skips
        // it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mSelf into a local once, so the null check and the call use the same
        // reference. A click while no fragment is set is ignored. For example, sourceId 4 from
        // mboundView4 calls onItemClick(3).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // self != null
                boolean selfJavaLangObjectNull1 = false;
                // self
                net.my.lib.ui.fragment.LMainListFragment self1 = mSelf;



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
                net.my.lib.ui.fragment.LMainListFragment self2 = mSelf;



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
                net.my.lib.ui.fragment.LMainListFragment self3 = mSelf;



                selfJavaLangObjectNull3 = (self3) != (null);
                if (selfJavaLangObjectNull3) {





                    self3.onItemClick(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // self != null
                boolean selfJavaLangObjectNull4 = false;
                // self
                net.my.lib.ui.fragment.LMainListFragment self4 = mSelf;



                selfJavaLangObjectNull4 = (self4) != (null);
                if (selfJavaLangObjectNull4) {





                    self4.onItemClick(3);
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
