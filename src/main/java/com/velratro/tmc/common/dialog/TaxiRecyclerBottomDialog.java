/*
 * Creates a RecyclerBottomDialog subclass whose Builder returns its own type from the setters for
 * title, items, adapter, click listener, dividers and bottom bar. A chain of those calls therefore
 * ends in a build() typed as TaxiRecyclerBottomDialog. All other behaviour and defaults come from
 * the base dialog.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;

import com.velratro.tmc.utils.interfaces.OnItemClick;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The car pages' list sheet (common problems, travel policy): a titled list bound by its own
 * view binding.
 */
public class TaxiRecyclerBottomDialog<T> extends RecyclerBottomDialog<T> {

    /**
     * Private, so instances come only from Builder.build().
     */
    private TaxiRecyclerBottomDialog(Builder builder) {
        super(builder);
    }

    @Override
    public TaxiRecyclerBottomDialog showDialog() {
        show();
        return this;
    }

    /**
     * setCancelListener, setMCancelable, setHideYes and setListMaxHeight are not overridden. After
     * one of them, the chain's static type is the base Builder. build() still runs this class's
     * override and creates a TaxiRecyclerBottomDialog, but the result is typed as the base dialog.
     */
    public static class Builder<T> extends RecyclerBottomDialog.Builder<T> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setTitleName(String titleName) {
            super.setTitleName(titleName);
            return this;
        }

        @Override
        public Builder setItems(Items items) {
            super.setItems(items);
            return this;
        }

        @Override
        public Builder setAdapter(MultiTypeAdapter adapter) {
            super.setAdapter(adapter);
            return this;
        }

        @Override
        public Builder setOnItemClick(OnItemClick<T> onItemClick) {
            super.setOnItemClick(onItemClick);
            return this;
        }

        @Override
        public Builder setShowItemDecoration(boolean showItemDecoration) {
            super.setShowItemDecoration(showItemDecoration);
            return this;
        }

        @Override
        public Builder setShowBottomBar(boolean showBottomBar) {
            super.setShowBottomBar(showBottomBar);
            return this;
        }

        @Override
        public TaxiRecyclerBottomDialog<T> build() {
            return new TaxiRecyclerBottomDialog<>(this);
        }
    }
}
