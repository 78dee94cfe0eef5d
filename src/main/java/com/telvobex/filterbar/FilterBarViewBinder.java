/*
 * Base class for binders: subclasses create and fill a view holder, and FilterBarLow stores the
 * bound item, holder and submit callback in the public fields.
 */
package com.telvobex.filterbar;

import android.view.LayoutInflater;

import com.iolll.telvobex.ifunction.IFunction;

/**
 * 类的说明：通过多态来实现多个数据 渲染出不同的视图
 */

public abstract class FilterBarViewBinder<T extends FilterBarItem, VH extends FilterBar.ViewHolder> {

    protected abstract VH onCreateViewHolder(LayoutInflater inflater);

    protected abstract void onBindViewHolder(VH holder, T t);

    public T t;
    public VH vh;
    public IFunction.Run<T> submitCallBack;
}
