/*
 * Binds each bill-detail row to a four-field layout: description, amount, order number and posting
 * day. BaseQuickAdapter inflates the layout and calls convert once per visible row.
 */
package net.my.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.my.lib.R;
import net.my.lib.model.LBillDetailBean;

public class LBillDetailAdapter extends BaseQuickAdapter<LBillDetailBean.Row, BaseViewHolder> {
    public LBillDetailAdapter(List<LBillDetailBean.Row> data) {
        super(R.layout.adapter_bill_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LBillDetailBean.Row item) {
        helper.setText(R.id.lib_bill_detail_name,item.getShuoMing());
        // Concatenating with an empty string turns the amount into text, whatever its numeric
        // type.
        helper.setText(R.id.lib_bill_detail_price,item.getJinE()+"");
        helper.setText(R.id.lib_bill_detail_num,item.getDingDanBH());
        helper.setText(R.id.lib_bill_detail_date,item.getJiZhangR());
    }
}
