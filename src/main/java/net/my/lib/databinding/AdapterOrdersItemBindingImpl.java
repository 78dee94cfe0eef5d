/*
 * Builds the cart row binding: mapBindings finds the six id views of adapter_orders_item and
 * stores them in slots 1 to 6, next to the root at slot 0. The constructor then hands them to the
 * base class in the base class's parameter order. With no variables and no expressions,
 * executeBindings only clears the dirty bits that invalidateAll set.
 */
package net.my.lib.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for adapter_orders_item: six id-only views at slots 1 to 6.
 */
public class AdapterOrdersItemBindingImpl extends AdapterOrdersItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow the order of this table, not the order of the base class fields,
        // and the constructor below picks each view by its slot.
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_orders_goods_img, 1);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_orders_goods_num, 2);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_orders_goods_name, 3);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_orders_goods_price, 4);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_orders_goods_subtract, 5);
        sViewsWithIds.put(net.my.lib.R.id.lib_tv_orders_goods_add, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterOrdersItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterOrdersItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base parameters: the first, the add button, is slot 6, and the
        // fourth, the amount EditText, is slot 2. Swapping two slots would either fail a cast or
        // store the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables, and executeBindings clears it
                // again.
                mDirtyFlags = 0x1L;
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
        // This layout declares no variables.
        boolean variableSet = false;
            return variableSet;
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
        flag 0 (0x1L): null
    flag mapping end*/
}
