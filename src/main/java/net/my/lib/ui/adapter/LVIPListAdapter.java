/*
 * Binds product rows in a ranked list. Each row shows the title, the subtitle, a background color
 * taken from the product's city, a "topN" rank from the row position and a thumbnail from the
 * server. The add-to-cart button and the row body both report taps through the base adapter's
 * child-click listener.
 */
package net.my.lib.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.my.lib.R;
import net.my.lib.constant.API;
import net.my.lib.model.LProductListBean;

public class LVIPListAdapter extends BaseQuickAdapter<LProductListBean.RowsBean, BaseViewHolder> {
    private Context mContext;

    public LVIPListAdapter(Context mContext, List<LProductListBean.RowsBean> data) {
        super(R.layout.adapter_lvip_list, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, LProductListBean.RowsBean item) {
        helper.setText(R.id.tv_lib_main_title, item.getShangPinMC());
        helper.setText(R.id.tv_lib_main_body, item.getFuBiaoT());
        // Color.parseColor throws IllegalArgumentException when the city's color string is not in
        // a format it accepts, such as "#RRGGBB".
        helper.setBackgroundColor(R.id.lib_ll_main_commodity, Color.parseColor(item.getChengShi().getChengShiBJS()));
        // Ranks are 1-based, so the row at adapter position 0 shows "top1".
        int i = helper.getAdapterPosition() + 1;
        helper.setText(R.id.tv_lib_main_ranking, "top" + i);
        //加载网络图片
        ImageView imageView = helper.getView(R.id.iv_lib_main_img);
        // The image URL is the server address from API.getIpAddress() with the product's stored
        // image file name added, and Glide loads it into the row.
        String url = API.getIpAddress() + item.getShouTu().getCunChuWJM();
        Glide.with(mContext).load(url).into(imageView);
        // Registering both views lets the screen tell an add-to-cart tap from a tap that opens the
        // product.
        helper.addOnClickListener(R.id.lib_ll_add_to_cart);
        helper.addOnClickListener(R.id.lib_ll_main_commodity);

    }
}
