/*
 * Shows product detail images, one per row. The URL of each LUrlBean is loaded into the row's
 * ImageView through Glide.
 */
package net.my.lib.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.my.lib.R;
import net.my.lib.model.LUrlBean;

public class LProductDetailImageAdapter extends BaseQuickAdapter<LUrlBean, BaseViewHolder> {
    private List<LUrlBean> data;
    private Context context;

    public LProductDetailImageAdapter(List<LUrlBean> data,Context context) {
        super(R.layout.adapter_product_datail_image, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LUrlBean item) {
            // Logs each URL as it is bound, which helps trace which images the list asks for.
            Log.d("yff", "convert: ---->"+item.getUrl());
            ImageView imageView = helper.getView(R.id.lib_adapter_iv_product);
        // The URL is used as it is, with no server address added.
        Glide.with(mContext).load(item.getUrl()).into(imageView);

    }

}
