/*
 * Renders StaticCancelReasonDTO items as rows with a reason title and a checked or unchecked
 * image. The row view is inflated once per holder. Each bind refreshes the image from the item's
 * expand flag and hands row clicks, with the item and its position, to the listener given at
 * construction. This binder changes no item state itself; it only reflects the flag when rows
 * rebind.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class StaticCancelReasonDTOViewBinder extends BaseClickItemViewBinder<StaticCancelReasonDTO, StaticCancelReasonDTOViewBinder.ViewHolder> {

    public StaticCancelReasonDTOViewBinder(OnItemAllClickListener<StaticCancelReasonDTO> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_static_cancel_reason, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StaticCancelReasonDTO item) {
        // isExpand chooses the checked image, so in these rows that flag serves as the selection
        // marker.
        holder.isSelectImg.setImageDrawable(Utils.getDrawable(item.isExpand() ? R.drawable.btn_checked_new_img : R.drawable.btn_default_new_img));
        holder.titleTv.setText(item.getReason());
        // Passes the item and the position from getPosition for this holder, so the listener knows
        // which row was tapped.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.is_select_img)
        ImageView isSelectImg;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

}
