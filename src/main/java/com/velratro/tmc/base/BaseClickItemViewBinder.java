/*
 * Abstract multitype item binder that keeps a click listener for items of type T and an optional
 * Context for its subclasses. When no Context was passed in, onCreateViewHolder takes it from the
 * parent the first time it runs and then returns null. So a subclass that calls super gets a
 * usable context before it builds its own holder.
 */
package com.velratro.tmc.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

import me.drakeet.multitype.ItemViewBinder;

public abstract class BaseClickItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    /**
     * With this constructor, context stays null until onCreateViewHolder sets it from the parent
     * view.
     */
    public BaseClickItemViewBinder(OnItemAllClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public BaseClickItemViewBinder(Context context, OnItemAllClickListener<T> clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Binds the subclass holder's ButterKnife-annotated fields inside the constructor, so they are
     * set as soon as the holder exists.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public Context context;
    public OnItemAllClickListener<T> clickListener;

    @Override
    protected VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A context given to the constructor is kept; only a missing one is filled from the
        // parent.
        if (context == null)
            context = parent.getContext();
        return null;
    }
}
