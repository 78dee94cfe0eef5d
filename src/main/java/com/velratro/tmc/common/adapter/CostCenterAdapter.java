package com.velratro.tmc.common.adapter;

import android.content.Context;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.CommonAdapter;
import com.velratro.tmc.adapter.CommonViewHolder;
import com.velratro.tmc.bean.CostCenterBean;

import java.util.List;

/**
 * The cost centers to pick from: the name of each, with its code under it.
 */
public class CostCenterAdapter extends CommonAdapter<CostCenterBean.ListBean> {

    public CostCenterAdapter(Context context, List<CostCenterBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The layout passed as layoutId must hold name_tv and info_tv. Both are set for every row, so
     * a reused row never keeps an older bean's text.
     */
    @Override
    public void convert(CommonViewHolder holder, CostCenterBean.ListBean bean, int position) {
        holder.setText(R.id.name_tv, bean.getName());
        holder.setText(R.id.info_tv, bean.getCode());
    }
}
