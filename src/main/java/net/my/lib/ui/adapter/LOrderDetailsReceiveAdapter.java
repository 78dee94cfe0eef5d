/*
 * Inflates one receivable-gift row per TestBean. convert sets no views, so each row shows the
 * layout as inflated.
 */
package net.my.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.my.lib.R;
import net.my.lib.model.TestBean;

//订单详情可领取的心意适配器
public class LOrderDetailsReceiveAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public LOrderDetailsReceiveAdapter(List<TestBean> data) {
        super(R.layout.adapter_activity_order_detail_receive,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {


    }
}
