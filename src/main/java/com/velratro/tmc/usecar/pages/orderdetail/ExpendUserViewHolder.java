/*
 * Renders each TaxiOrderCustomer as a passenger row in a multitype list. onBindViewHolder sets the
 * name and phone and shows an up or down arrow on the title when the customer has children. It
 * numbers the passenger by scanning the adapter's whole item list through getGroupSize and
 * getGroupPosition. The row click comes from the listener passed to the constructor.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.iolll.telvobex.niceutil.ValueUtils;

public class ExpendUserViewHolder extends
        BaseClickItemViewBinder<TaxiOrderCustomer, ExpendUserViewHolder.ViewHolder> {

    public ExpendUserViewHolder(OnItemAllClickListener<TaxiOrderCustomer> listener) {
        super(listener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView psgIndexTv;
        TextView psgNameTv;
        TextView phoneTv;
        TextView titleTv;
        LinearLayout psgIndexBg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_layout_expand_user, parent, false);
        return new ViewHolder(rootView);
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, TaxiOrderCustomer item) {
        // The arrow follows isExpand, up when expanded and down when collapsed; with no children
        // the right drawable is cleared, so a recycled row does not keep an old arrow.
        if (!ValueUtils.isEmpty(item.getChildren()))
            Utils.setDrawaleRight(holder.titleTv,
                    Utils.getDrawable(item.isExpand() ? R.drawable.state_up_g_ic : R.drawable.state_down_g_ic));
        else Utils.setDrawaleRight(holder.titleTv, null);

        holder.psgNameTv.setText(item.getName());
        holder.phoneTv.setText(item.getMobile());
        // A lone passenger gets no number badge, and INVISIBLE keeps its space so the row does not
        // shift. Otherwise the badge shows the 1-based position.
        if (getGroupSize(item) == 1) {
            holder.psgIndexBg.setVisibility(View.INVISIBLE);
        } else {
            holder.psgIndexBg.setVisibility(View.VISIBLE);
            holder.psgIndexTv.setText(String.format("%d", getGroupPosition(item) + 1));
        }
        holder.itemView.setOnClickListener(clickListener.onSetClick(item, getPosition(holder)));
    }

    /**
     * Counts every TaxiOrderCustomer in the adapter's items, whatever item is passed, and skips
     * other item types. For items [A, x, B, y, C], where x and y are other types, it returns 3.
     */
    private int getGroupSize(TaxiOrderCustomer item) {
        int size = 0;
        for (int i = 0; i < getAdapter().getItems().size(); i++) {
            Object object = getAdapter().getItems().get(i);
            if (object instanceof TaxiOrderCustomer) {
                size++;
            }
        }
        return size;
    }

    /**
     * Returns the 0-based rank of item among the TaxiOrderCustomer entries, matched by reference,
     * or -1 if it is absent. For [A, x, B, C] with item B, the counter goes -1, 0, 1 and returns
     * 1, so the badge reads 2.
     */
    private int getGroupPosition(TaxiOrderCustomer item) {
        int size = -1;
        for (int i = 0; i < getAdapter().getItems().size(); i++) {
            Object object = getAdapter().getItems().get(i);
            if (object instanceof TaxiOrderCustomer) {
                size++;
                if (item == getAdapter().getItems().get(i))
                    return size;
            }
        }
        return -1;
    }
}
