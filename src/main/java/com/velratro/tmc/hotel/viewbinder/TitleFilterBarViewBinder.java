/*
 * Renders a filter bar title as one text view whose right icon and text colour follow the item's
 * show and select flags, with the text set to the item's name.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarItem;
import com.telvobex.filterbar.FilterBarViewBinder;

public class TitleFilterBarViewBinder extends FilterBarViewBinder<FilterBarItem, TitleFilterBarViewBinder.ViewHolder> {

    static class ViewHolder extends FilterBar.ViewHolder {


        /**
         * Found by ID in the constructor instead of through annotation binding.
         */
        TextView filterBarTitleTv;

        ViewHolder(View view) {
            super(view);
            filterBarTitleTv = (TextView) view.findViewById(R.id.name_tv);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater) {
        ViewHolder       holder = new ViewHolder(inflater.inflate(R.layout.view_filter_bar_title, null, false));
        return holder;
    }


    @Override
    protected void onBindViewHolder(final ViewHolder holder, final FilterBarItem item) {
        // The icon changes only when both drawables are non-empty. Show outranks select: a shown
        // item gets filter_show_ic, otherwise a selected one gets its select drawable, and the
        // rest get the unselect drawable.
        if (!NiceUtil.isEmpty(item.getSelectDrawable()) && !NiceUtil.isEmpty(item.getUnSelectDrawable())) {
            Drawable drawable=item.isShow()?Utils.getDrawable(R.drawable.filter_show_ic):item.isSelect()?Utils.getDrawable(item.getSelectDrawable()):Utils
                    .getDrawable(item.getUnSelectDrawable());
            Utils.setDrawaleRight(holder.filterBarTitleTv, drawable);
        }
        // The colour changes only when both colours are set; a shown or selected item uses the
        // select colour.
        if (!NiceUtil.isEmpty(item.getSelectColor()) && !NiceUtil.isEmpty(item.getuNSelectColor())) {
            holder.filterBarTitleTv.setTextColor(item.isSelect() || item.isShow() ? item.getSelectColor() : item.getuNSelectColor());
        }
        // The name is set again on every bind, regardless of the flags.
        holder.filterBarTitleTv.setText(item.getName());
    }
}
