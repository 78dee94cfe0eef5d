/*
 * Shows one city name per row. The row container is registered as a child-click target, so taps
 * reach the base adapter's child-click listener.
 */
package net.my.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.my.lib.R;
import net.my.lib.model.GnCityBean;

public class LCityAdapter extends BaseQuickAdapter<GnCityBean.RowsBean, BaseViewHolder> {

    public LCityAdapter(List<GnCityBean.RowsBean> data) {
        super(R.layout.adapter_city,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GnCityBean.RowsBean item) {
        helper.setText(R.id.tv_adapter_city,item.getChengShiMC());
        // Without this registration the base adapter's OnItemChildClickListener gets no taps from
        // this view.
        helper.addOnClickListener(R.id.ll_adpter_city);
    }
}
