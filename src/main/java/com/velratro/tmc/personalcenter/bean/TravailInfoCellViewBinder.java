/*
 * Renders one TravailInfoCell as a row with an optional title, info text and content. Each text
 * view is hidden when its value is empty. The isShowTop flag, given at construction, sets
 * top_line's visibility whenever a title is present. Without a title, top_line is always hidden.
 */
package com.velratro.tmc.personalcenter.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.iolll.telvobex.niceutil.NiceUtil;

import me.drakeet.multitype.ItemViewBinder;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class TravailInfoCellViewBinder extends ItemViewBinder<TravailInfoCell, TravailInfoCellViewBinder.ViewHolder> {
    /**
     * True hides top_line under a title and false shows it. The field default of true is always
     * overwritten by the constructor.
     */
    private boolean isShowTop = true;

    public TravailInfoCellViewBinder(boolean isShowTop) {
        this.isShowTop = isShowTop;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_travail_info_cell, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TravailInfoCell info) {
        holder.infoTv.setText(info.getInfo());
        // The info value is checked through a one-element array, while the title and content
        // checks below pass the string directly.
        holder.infoTv.setVisibility(NiceUtil.isEmpty(new String[]{info.getInfo()}) ? GONE : VISIBLE);

        // An empty title hides both the title and top_line, whatever isShowTop holds.
        if (NiceUtil.isEmpty(info.getTitle())) {
            holder.titleTv.setVisibility(GONE);
            holder.top_line.setVisibility(GONE);
        } else {
            holder.titleTv.setText(info.getTitle());
            holder.titleTv.setVisibility(VISIBLE);
            holder.top_line.setVisibility(VISIBLE);
            // This line sets the final state of top_line: isShowTop true gives GONE, and false
            // gives VISIBLE.
            holder.top_line.setVisibility(isShowTop ? GONE : VISIBLE);
        }

        holder.info_content.setText(info.getContent());
        // The content view shows only when getContent is non-empty, independent of the title and
        // info.
        holder.info_content.setVisibility(NiceUtil.isEmpty(info.getContent()) ? GONE : VISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.top_line)
        View top_line;
        @BindView(R.id.info_content)
        TextView info_content;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
