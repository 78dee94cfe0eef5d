/*
 * Shows message rows with a title and a body. The body's line-break tags are turned into real
 * newlines, and taps on the row go to the base adapter's child-click listener.
 */
package net.my.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.my.lib.R;
import net.my.lib.model.LMessageBean;

public class LMessageAdapter extends BaseQuickAdapter<LMessageBean.Row, BaseViewHolder> {
    public LMessageAdapter(List<LMessageBean.Row> data) {
        super(R.layout.adapter_message_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LMessageBean.Row item) {
        helper.setText(R.id.lib_adapter_message_item_title,item.getXiaoXiTZMC());
        // TextView shows plain text, so only the exact lowercase "<br>" tag becomes a newline and
        // other markup stays as typed.
        String nr = item.getXiaoXiNR().replace("<br>","\n");
        helper.setText(R.id.lib_adapter_message_item_content,nr);
        helper.addOnClickListener(R.id.lib_adapter_message);
    }
}
