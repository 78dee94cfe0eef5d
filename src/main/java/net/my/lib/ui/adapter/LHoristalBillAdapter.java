/*
 * Binds historical bill rows: the bill name, a paid or unpaid label and the bill total. The row
 * container is registered for child clicks so the screen can react to the chosen bill.
 */
package net.my.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.my.lib.R;
import net.my.lib.model.LHistorialBillBean;

public class LHoristalBillAdapter extends BaseQuickAdapter<LHistorialBillBean.Row, BaseViewHolder> {
    public LHoristalBillAdapter(List<LHistorialBillBean.Row> data) {
        super(R.layout.lib_adapter_horistal_bill,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LHistorialBillBean.Row item) {
        helper.setText(R.id.linb_adapter_horistal_bill_month,item.getZhangDanMC());
        helper.setText(R.id.linb_adapter_horistal_bill_state,
                item.isShiFouHK()?"已还清":"未还清");
        helper.setText(R.id.linb_adapter_horistal_bill_sum,item.getZhangDanJE());
        helper.addOnClickListener(R.id.linb_adapter_horistal_bill_ll);
    }
}
