/*
 * Binds MyPickerView.Selection items into rows made of a text label and a check image, styling
 * each row by its name and checked state. The base adapter supplies the list, the inflation and
 * the holder reuse through getViewHolder and bindViews. Two fixed names render as bold section
 * titles, while 不限 and every other name render as selectable options. isShowFlag switches the
 * selectable rows to colour-only marking with the image hidden.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.MyPickerView;

import java.util.List;

public class PickerListAdapter2 extends Baseadapter<MyPickerView.Selection, PickerListAdapter2.ViewHolder> {

    /**
     * Stays false when the constructor that takes only layoutId is used.
     */
    private boolean isShowFlag;//判断飞机是否要隐藏element

    public PickerListAdapter2(Context context, List<? extends MyPickerView.Selection> list, boolean isShowFlag) {
        super(context, list, R.layout.item_picker_lv);
        this.isShowFlag = isShowFlag;
    }

    public PickerListAdapter2(Context context, List<? extends MyPickerView.Selection> list, int layoutId) {
        super(context, list, layoutId);

    }

    public PickerListAdapter2(Context context, List<? extends MyPickerView.Selection> list, int layoutId, boolean isShowFlag) {
        super(context, list, layoutId);
        this.isShowFlag = isShowFlag;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.name = (TextView) convertView.findViewById(R.id.item_picker_text);
        holder.img = (ImageView) convertView.findViewById(R.id.item_picker_img);
        return holder;
    }

    @Override
    protected void bindViews(ViewHolder holder, int position) {

        holder.name.setText(list.get(position).getName());
        // Title rows hide the image and use 15sp fake-bold text.
        if ("出发机场".equals(list.get(position).getName()) || "到达机场".equals(list.get(position).getName())) {
            holder.img.setVisibility(View.GONE);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.name.getPaint().setFakeBoldText(true);
        } else if ("不限".equals(list.get(position).getName())) {
            holder.img.setVisibility(View.VISIBLE);
            holder.name.getPaint().setFakeBoldText(false);
            // Checked rows always get the highlight colour; isShowFlag only decides whether the
            // checked icon is visible.
            if (list.get(position).isChecked()) {
                if (isShowFlag) {//不显示勾
                    holder.img.setVisibility(View.GONE);
                    holder.name.setTextColor(Utils.getColor("#D21478"));
                } else {//显示勾
                    holder.img.setImageResource(R.drawable.plane_filter_select_ic);
                    holder.name.setTextColor(Utils.getColor("#D21478"));
                }
            } else {
                if (isShowFlag) {//不显示空勾
                    holder.img.setVisibility(View.GONE);
                    holder.name.setTextColor(Color.parseColor("#383F4F"));
                } else {//不显示空勾
                    holder.img.setVisibility(View.GONE);
                    holder.img.setImageResource(R.drawable.icon_default_state_ic);
                    holder.name.setTextColor(Color.parseColor("#383F4F"));
                }

            }

        } else {
            // Visibility is reset to VISIBLE first because a recycled row may have been hidden by
            // an earlier binding; the isShowFlag branches then hide it again.
            holder.img.setVisibility(View.VISIBLE);
            holder.name.getPaint().setFakeBoldText(false);
            if (list.get(position).isChecked()) {
                if (isShowFlag) {//不显示勾
                    holder.img.setVisibility(View.GONE);
                    holder.name.setTextColor(Utils.getColor("#D21478"));
                } else {//显示勾
                    holder.img.setImageResource(R.drawable.plane_filter_select_1_ic);
                    holder.name.setTextColor(Utils.getColor("#D21478"));
                }
            } else {
                if (isShowFlag) {//不显示空勾
                    holder.img.setVisibility(View.GONE);
                    holder.name.setTextColor(Color.parseColor("#383F4F"));
                } else {//显示空勾
                    // Without isShowFlag, an unchecked ordinary option shows the empty-state icon,
                    // so every ordinary option carries either a checked or an empty image.
                    holder.img.setVisibility(View.VISIBLE);
                    holder.img.setImageResource(R.drawable.icon_default_state_ic);
                    holder.name.setTextColor(Color.parseColor("#383F4F"));
                }

            }

        }
    }

    static class ViewHolder {
        TextView name;
        ImageView img;
    }

}
