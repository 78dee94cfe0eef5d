/*
 * Renders OneString key/value pairs as two-column rows in a multitype list. onCreateViewHolder
 * inflates the one-string row layout, the ViewHolder constructor binds its two text views through
 * ButterKnife, and onBindViewHolder writes the key into the start view and the value into the end
 * view. The click listener given to the constructor is handed on to the base binder.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class ExpendOneStringViewHolder extends
        BaseClickItemViewBinder<ExpendOneStringViewHolder.OneString, ExpendOneStringViewHolder.ViewHolder> {

    public ExpendOneStringViewHolder(OnItemAllClickListener<OneString> listener) {
        super(listener);
    }

    /**
     * Holds the data for one row. Only key and value are shown by this binder; ParentPosition and
     * the iseee flag are just stored and exposed through accessors, and iseee starts as false.
     */
    public static class OneString {
        String key;
        String value;
        int ParentPosition;

        public boolean isIseee() {
            return iseee;
        }

        public void setIseee(boolean iseee) {
            this.iseee = iseee;
        }

        boolean iseee = false;

        public OneString(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Delegates to the two-argument constructor and then records the parent row index; the
         * two-argument form leaves ParentPosition at 0.
         */
        public OneString(String key, String value, int parentPosition) {
            this(key, value);
            setParentPosition(parentPosition);
        }

        public int getParentPosition() {
            return ParentPosition;
        }

        public void setParentPosition(int parentPosition) {
            ParentPosition = parentPosition;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView startTv;
        TextView endTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills startTv and endTv from itemView; without this call onBindViewHolder would
            // write to null fields.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected ExpendOneStringViewHolder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the inflated row is returned unattached for the RecyclerView
        // to add itself.
        View rootView = inflater.inflate(R.layout.item_layout_expand_one_string, parent, false);
        return new ExpendOneStringViewHolder.ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OneString item) {
        holder.startTv.setText(item.getKey());
        holder.endTv.setText(item.getValue());
    }
}
