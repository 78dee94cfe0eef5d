package com.velratro.tmc.common.dialog;

import android.content.Context;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * iOS-style action sheet: the rows (e.g. the customer service numbers) on a transparent sheet,
 * no title and no bottom bar; a row's click handler dismisses it.
 */
public class IOSRecyclerBottomDialog<T> extends RecyclerBottomDialog<T> {

    private IOSRecyclerBottomDialog(Builder builder) {
        super(builder);
        // Set after super so they replace the base defaults. MyBottomSheetDialog applies the
        // background flag in onStart, so it takes effect when the sheet is shown.
        mIsBackGroudTransparent = true;
        mIsRecyclerViewTransparent = true;
    }

    @Override
    public IOSRecyclerBottomDialog showDialog() {
        show();
        return this;
    }

    public static class Builder<T> extends RecyclerBottomDialog.Builder<T> {

        public Builder(Context context) {
            super(context);
            // An empty title and no bottom bar leave the sheet as rows only.
            this.titleName = "";
            this.showBottomBar = false;
        }

        /**
         * Narrows the return type so a chain of calls stays on this Builder.
         */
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
        public IOSRecyclerBottomDialog<T> build() {
            return new IOSRecyclerBottomDialog<>(this);
        }
    }
}
