/*
 * Lists an order's line items. Each row shows the product image from the server, the product name,
 * the unit price and the quantity.
 */
package net.my.lib.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.my.lib.R;
import net.my.lib.constant.API;
import net.my.lib.model.LMyOrdersBean;

public class LOrderDetailAdapter extends BaseQuickAdapter<LMyOrdersBean.DingDanMX, BaseViewHolder> {
    private Context context;

    public LOrderDetailAdapter(Context context, List<LMyOrdersBean.DingDanMX> data) {
        super(R.layout.adapter_order_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LMyOrdersBean.DingDanMX item) {
        ImageView imageView = helper.getView(R.id.adapter_order_detail_iv);
        // The URL is the server address from API.getIpAddress() with the product's stored image
        // file name added.
        String url = API.getIpAddress() + item.getShangPin().getShouTu().getCunChuWJM();
        Glide.with(context).load(url).into(imageView);
        helper.setText(R.id.adapter_order_detail_name, item.getShangPin().getShangPinMC());
        // Concatenating with an empty string turns the price and the quantity into text.
        helper.setText(R.id.adapter_order_detail_price, item.getJiaGe() + "");
        helper.setText(R.id.adapter_order_detail_num, item.getShuLiang() + "");


    }
}
