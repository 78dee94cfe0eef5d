/*
 * Binds hotel search results to a RecyclerView card for each HotelNewListBean.DataBean. Each bind
 * fills the name, sales badge, rating, review count, star category, address and price. It also
 * loads the cover image through Glide. A zero or missing lowest rate switches the card to a
 * greyed, sold-out style. Taps on a card are passed to an optional listener with the card's
 * position.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelNewListBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RoundCornerTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.List;

/**
 * 酒店列表 RecyclerView适配器
 */
public class HotelNewListAdapter extends RecyclerView.Adapter<HotelNewListAdapter.HotelListViewHolder> {

    private Context context;
    private List<HotelNewListBean.DataBean> lists;
    private LayoutInflater inflater;
    /**
     * Optional; when it is null, card taps do nothing.
     */
    private OnHotelListItemClickListener listener;

    public void setOnHotelListItemClickListener(OnHotelListItemClickListener listener) {
        this.listener = listener;
    }

    public HotelNewListAdapter(Context context, List<HotelNewListBean.DataBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HotelListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotelListViewHolder holder = new HotelListViewHolder(inflater.inflate(R.layout.item_hotel_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(HotelListViewHolder holder, final int position) {
        HotelNewListBean.DataBean bean = lists.get(position);
        holder.hotelName.setText(bean.getNameCn());
        // The badge text is "直销" when the tags contain "D", else "协议" when they contain "P", else
        // empty. An empty result hides the badge, so tags of "DP" give "直销" and tags of "X" give
        // no badge.
        if (bean != null && bean.getTags() != null) {
            holder.tvZhiXiao.setVisibility(View.VISIBLE);
            holder.tvZhiXiao.setText(bean.getTags().contains("D") ? "直销" : bean.getTags().contains("P") ? "协议" : "");
            holder.tvZhiXiao.setVisibility(
                    NiceUtil.isEmpty(holder.tvZhiXiao.getText().toString())
                            ? View.GONE
                            : View.VISIBLE
            );
        } else {
            holder.tvZhiXiao.setVisibility(View.GONE);
        }

        // A missing score object falls back to "0%" for the rate and 0 for the count, so the text
        // reads "好评率：0%" and "0条评价".
        holder.score.setText(String.format("好评率：%s", bean.getServiceScore() != null ? bean.getServiceScore().getReviewScore() : "0%"));
        final int commentCount = bean.getServiceScore() != null && bean.getServiceScore().getReviewCount() != null ? bean.getServiceScore().getReviewCount() : 0;
        holder.comment.setText(String.format("%s条评价", commentCount));
        // When the category is null, 666 is passed to AppUtils.getHotelNewListCategory in its
        // place.
        holder.level.setText(AppUtils.getHotelNewListCategory(bean.getCategory() != null ? bean.getCategory() : 666));
        // A non-empty geohash is put in brackets in front of the address, so geohash "A" with
        // address "B" shows "[A]B"; otherwise only the address is shown.
        holder.pos.setText(!TextUtils.isEmpty(bean.getGeohash()) ? ("[" + bean.getGeohash() + "]" + bean.getAddressCn()) : bean.getAddressCn());
        // A null or zero lowest rate counts as sold out: the price block is swapped for the
        // sold-out label, and the name, badge and category turn grey. Both branches set every one
        // of these, so recycled cards are fully restyled.
        if (bean.getLowRate() != null && bean.getLowRate() != 0) {
            holder.llPriceLayout.setVisibility(View.VISIBLE);
            holder.tvSellOut.setVisibility(View.GONE);
            holder.hotelName.setTextColor(Color.parseColor("#383F4F"));
            holder.level.setTextColor(Color.parseColor("#0079FF"));
            holder.level.setBackgroundResource(R.drawable.hotel_pay_way_frame_blue_shape);
            holder.tvZhiXiao.setBackgroundResource(R.drawable.hotel_pay_way_theme_frame_shape);
        } else {
            holder.llPriceLayout.setVisibility(View.GONE);
            holder.tvSellOut.setVisibility(View.VISIBLE);
            holder.hotelName.setTextColor(Color.parseColor("#898989"));
            holder.tvZhiXiao.setBackgroundResource(R.drawable.hotel_pay_way_theme_frame_g_shape);
            holder.level.setTextColor(Color.parseColor("#898989"));
            holder.level.setBackgroundResource(R.drawable.hotel_pay_way_no_shape);
        }
        // When the rate is null, String.valueOf writes "null", but that case is inside the price
        // block hidden just above.
        holder.price.setText(String.valueOf(bean.getLowRate()));
        // Center-crops the cover, then rounds its left corners with radius 14, caches all variants
        // on disk, and shows the default hotel picture while loading.
        Glide.with(context).load(bean.getCoverImage())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundCornerTransformation(context, 14, RoundCornerTransformation.RoundCornerType.LEFT)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.hotellist_hoteldefaultpicture)).into(holder.img);
        // The listener field is read at click time, so a listener set after binding still gets the
        // tap; the position passed is the one captured at bind time.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(position);
                }
            }
        });
    }

    public interface OnHotelListItemClickListener {
        void onItemClickListener(int pos);
    }

    @Override
    public int getItemCount() {
        if (lists != null) {
            return lists.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up every card view once when the holder is created; onBindViewHolder only writes to
     * these references.
     */
    class HotelListViewHolder extends RecyclerView.ViewHolder {
        TextView hotelName, mark, score, level, comment, pos, price, tvZhiXiao, tvPriceFlag, tvPriceDesc, distance, tvSellOut;
        ImageView img;
        LinearLayout llItem, llPriceLayout;

        public HotelListViewHolder(View itemView) {
            super(itemView);
            hotelName = (TextView) itemView.findViewById(R.id.item_hotel_list_name);
            mark = (TextView) itemView.findViewById(R.id.item_hotel_list_mark);
            score = (TextView) itemView.findViewById(R.id.item_hotel_list_score);
            level = (TextView) itemView.findViewById(R.id.item_hotel_list_level);
            comment = (TextView) itemView.findViewById(R.id.item_hotel_list_comments);
            pos = (TextView) itemView.findViewById(R.id.item_hotel_list_pos);
            price = (TextView) itemView.findViewById(R.id.item_hotel_list_price);
            img = (ImageView) itemView.findViewById(R.id.item_hotel_list_img);
            distance = (TextView) itemView.findViewById(R.id.item_hotel_list_distance);
            llItem = (LinearLayout) itemView.findViewById(R.id.hotel_new_list_item_ll);
            tvZhiXiao = (TextView) itemView.findViewById(R.id.item_hotel_list_info_zhixiao);
            tvPriceFlag = (TextView) itemView.findViewById(R.id.hotel_list_price_flag);
            tvPriceDesc = (TextView) itemView.findViewById(R.id.hotel_list_price_desc);
            llPriceLayout = (LinearLayout) itemView.findViewById(R.id.ll_hotel_list_price);
            tvSellOut = (TextView) itemView.findViewById(R.id.tv_hotel_list_sell_out);
        }
    }
}
