/*
 * Binds each list item to one data-binding variable in the row layout: convert attaches a binding
 * to the item view, sets variable varId to the item and runs pending bindings at once. A varId of
 * -1 is logged at construction and makes convert do nothing.
 */
package net.my.lib.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.orhanobut.logger.Logger;

import java.util.List;

public class DataBindingAdapter<T> extends RecyclerAdapter<T, ViewHolder> {

    private int varId = -1;

    public DataBindingAdapter(Context context, int layoutId, int varId, List<T> data) {
        super(context, layoutId, data);
        this.varId = varId;
        if (varId == -1) {
            Logger.e("TBDataBindingAdapter varId 不能为-1");
        }
    }

    @Override
    public void convert(ViewHolder holder, T item) {
        if (varId != -1) {
            ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setVariable(varId, item);
            binding.executePendingBindings();
        }
    }
}
