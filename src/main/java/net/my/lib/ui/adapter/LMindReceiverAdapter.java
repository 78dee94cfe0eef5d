/*
 * Lists the people who received a gift. Each row shows the receiver's avatar in a circular view,
 * their name, the time they claimed it and the status of the linked order. Every bind is logged
 * under one tag.
 */
package net.my.lib.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.my.lib.R;
import net.my.lib.model.LReceiveBean;

public class LMindReceiverAdapter extends BaseQuickAdapter<LReceiveBean.RowsBean,BaseViewHolder>{
    /**
     * Log tag shared by the constructor and convert messages.
     */
    private static final String TAG = "LMindReceiverAdapter";
    private Context context;
    public LMindReceiverAdapter(Context context, List<LReceiveBean.RowsBean> data) {
        super(R.layout.adapter_mind_receive_item,data);
        this.context = context;
        Log.d(TAG, "LMindReceiverAdapter: ===== 适配器构造方法");
    }

    @Override
    protected void convert(BaseViewHolder helper, LReceiveBean.RowsBean item) {
        CircleImageView view = helper.getView(R.id.circImageView);
        // The avatar's stored file name is passed to Glide as it is, and the load is bound to the
        // context given to the constructor.
        Glide.with(context).load(item.getYongHu().getTouXiang().getCunChuWJM()).into(view);
        helper.setText(R.id.tv_receiver_name,item.getYongHu().getYongHuMC());
        helper.setText(R.id.tv_receiver_time,item.getLingQuSJ());
        // Reads the status name through the claimed order's status object, so each link in that
        // chain must be present.
        helper.setText(R.id.tv_receiver_state,item.getLingQuDD().getDingDanZT().getDingDanZTMC());
        Log.d(TAG, "LMindReceiverAdapter: ===== 适配器convert");
    }
}
