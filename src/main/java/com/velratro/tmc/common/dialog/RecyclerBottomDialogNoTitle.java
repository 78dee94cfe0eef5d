package com.velratro.tmc.common.dialog;

import android.content.Context;

import com.velratro.tmc.utils.interfaces.OnItemClick;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * List sheet without a title row: the rows themselves carry any header (an empty title hides the
 * title row), and there is no bottom bar; rows close the sheet from their own click handlers.
 */
public class RecyclerBottomDialogNoTitle<T> extends RecyclerBottomDialog<T> {

    /**
     * Private, so instances come only from Builder.build().
     */
    private RecyclerBottomDialogNoTitle(Builder builder) {
        super(builder);
    }

    @Override
    public RecyclerBottomDialogNoTitle showDialog() {
        show();
        return this;
    }

    public static class Builder<T> extends RecyclerBottomDialog.Builder<T> {

        /**
         * Defaults to an empty title, which hides the title row, and turns dividers off. Both
         * setters can still override these.
         */
        public Builder(Context context) {
            super(context);
            this.titleName = "";
            this.isShowItemDecoration = false;
        }

        /**
         * These overrides keep the chain typed as this Builder, so build() returns the no-title
         * type. Setters not overridden here return the base Builder.
         */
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
        public RecyclerBottomDialogNoTitle<T> build() {
            return new RecyclerBottomDialogNoTitle<>(this);
        }
    }
}
