/*
 * Binds ContentManageDto items into item_living_law_bean rows for a MultiTypeAdapter. Each row
 * shows the view count, title and tag, plus an image that Glide loads from the item's path.
 * Tapping the row opens WebActivity with the share and star buttons enabled and the item passed
 * along in a Bundle.
 */
package com.velratro.tmc.livinglaw;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.common.WebActivity;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.Utils;
import com.bumptech.glide.Glide;

import me.drakeet.multitype.ItemViewBinder;

public class ContentManageDtoViewBinder extends ItemViewBinder<ContentManageDto, ContentManageDtoViewBinder.ViewHolder> {

    /**
     * Overwritten by each onCreateViewHolder call, which always runs before a holder is bound, and
     * read by Glide in onBindViewHolder.
     */
    private Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_living_law_bean, parent, false);
        context = root.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ContentManageDto contentManageDto) {
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // read as a string resource id.
        holder.seeTv.setText(String.valueOf(contentManageDto.getKitNum()));
        holder.titleTv.setText(contentManageDto.getTitle());
        holder.tagTv.setText(contentManageDto.getTag());
        Glide.with(context).load(contentManageDto.getImgPath()).into(holder.imageView);
        holder.itemView.setOnClickListener(new OnMultiTypeListener(){
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                Bundle bundle = new Bundle();
                bundle.putBoolean(WebActivity.IS_SHOW_SHARE_BTN,true);
                bundle.putBoolean(WebActivity.IS_SHOW_STAR_BTN,true);
                // The item is stored under its class's full name, so the receiving screen must
                // read it back with that same key.
                bundle.putSerializable(ContentManageDto.class.getName(),contentManageDto);
                Utils.startAct(WebActivity.class,bundle);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        ImageView imageView;
        CardView cardView2;
        TextView tagTv;
        TextView seeTv;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
