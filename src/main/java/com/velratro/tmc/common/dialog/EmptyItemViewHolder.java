/*
 * Draws the blank String entries that pad the banner list as empty views, optionally with a fixed
 * width.
 */
package com.velratro.tmc.common.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

public class EmptyItemViewHolder extends ItemViewBinder<String, EmptyItemViewHolder.ViewHolder> {
    public EmptyItemViewHolder() {
    }

    /**
     * The width is in pixels; 0, the default of the no-argument constructor, keeps the layout's
     * own width.
     */
    public EmptyItemViewHolder(int width) {
        this.width = width;
    }

    private int curr = 0;
    private int currOld = -1;
    private int width = 0;

    public int getCurrOld() {
        return currOld;
    }

    public void setCurr(int curr) {
        this.currOld = this.curr;
        this.curr = curr;
        System.out.println(" cccccc  = " + curr + " old " + getCurrOld());
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_item_3d_empty, parent, false);
        // Layout params exist here because inflate was given the parent, even with attachToRoot
        // false.
        if (width != 0)
            root.getLayoutParams().width = width;
        return new ViewHolder(root);
    }

    /**
     * Nothing to bind, because the placeholder only takes up space.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, String item) {
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
