/*
 * Binds each order to a summary row. The row shows the city, thumbnails of up to three items, the
 * total price, the summed quantity, the payment day as month and day, and the status. The send
 * button is hidden once the order's status key marks it completed. The row and the send button
 * both report taps through the base adapter's child-click listener.
 */
package net.my.lib.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.my.lib.R;
import net.my.lib.constant.API;
import net.my.lib.model.LMyOrdersBean;

public class LMindRecordListAdapter extends BaseQuickAdapter<LMyOrdersBean.Rows, BaseViewHolder> {
    private Context context;

    public LMindRecordListAdapter(Context context, List<LMyOrdersBean.Rows> data) {
        super(R.layout.adapter_lmind_record_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LMyOrdersBean.Rows item) {
        helper.setText(R.id.lib_adapter_my_order_city, item.getChengShi().getChengShiMC());

        // The item count decides which of the three thumbnail slots get an image.
        int sc = item.getDingDanMX().size();
        /**
         * 最多加载前三件商品的图片
         */
        if (sc >= 1) {
            ImageView imageView = helper.getView(R.id.lib_adapter_my_order_iv_1);
            // Each image URL is API.getIpAddress() followed by the item's stored image file name.
            String url = API.getIpAddress() + item.getDingDanMX().get(0).getShangPin().getShouTu().getCunChuWJM();
            Glide.with(context).load(url).into(imageView);
        } else {
            ImageView imageView = helper.getView(R.id.lib_adapter_my_order_iv_1);
            // Loading null into an empty slot clears any image a recycled view still holds from an
            // order with more items.
            Glide.with(context).load((String) null).into(imageView);
        }
        if (sc >= 2) {
            ImageView imageView = helper.getView(R.id.lib_adapter_my_order_iv_2);
            String url = API.getIpAddress() + item.getDingDanMX().get(1).getShangPin().getShouTu().getCunChuWJM();
            Glide.with(context).load(url).into(imageView);
        } else {
            ImageView imageView = helper.getView(R.id.lib_adapter_my_order_iv_2);
            Glide.with(context).load((String) null).into(imageView);
        }
        if (sc >= 3) {
            ImageView imageView = helper.getView(R.id.lib_adapter_my_order_iv_3);
            String url = API.getIpAddress() + item.getDingDanMX().get(2).getShangPin().getShouTu().getCunChuWJM();
            Glide.with(context).load(url).into(imageView);
        } else {
            ImageView imageView = helper.getView(R.id.lib_adapter_my_order_iv_3);
            Glide.with(context).load((String) null).into(imageView);
        }



        helper.setText(R.id.lib_adapter_my_order_price, item.getDingDanJE() + "");
        // Adds up each line's quantity, so two lines with quantities 2 and 3 show "共5件".
        int temp = 0;
        for (int i = 0; i < item.getDingDanMX().size(); i++) {
            temp += item.getDingDanMX().get(i).getShuLiang();

        }
        helper.setText(R.id.lib_adapter_my_order_num, "共" + temp + "件");

        // Keeps only the date part: text before the first dot, then before the first space. For
        // example, "YYYY-MM-DD hh:mm:ss.S" becomes "YYYY-MM-DD".
        String str = item.getZhiFuSJ().split("\\.")[0].split(" ")[0];

        String[] s = str.split("-");
        StringBuilder builder = new StringBuilder();
        // Segment 0, the year, is dropped, segment 1 gets "月" and segment 2 gets "日", so
        // "YYYY-MM-DD" shows as "MM月DD日". Leading zeros stay, and fewer segments give a shorter
        // label.
        for (int i = 0; i < s.length; i++) {
            if (i == 1) {
                builder.append(s[1] + "月");
            }
            if (i == 2) {
                builder.append(s[2] + "日");
            }
        }
        helper.setText(R.id.lib_adapter_my_order_data, builder);
        helper.setText(R.id.lib_adapter_my_order_type, item.getDingDanZT().getDingDanZTMC());
        // Both branches set the visibility, so a recycled row never keeps the button state of the
        // order it showed before.
        if (item.getDingDanZT().getPinYinQM().equals("yiwancheng")){//判断是否是已完成，隐藏按钮
            helper.getView(R.id.send_mind).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.send_mind).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.send_mind);
        helper.addOnClickListener(R.id.send_mind);

    }


}
