/*
 * Fills one list row from a CarPolicy: four texts are copied straight from the policy, and the cap
 * block is shown only when the cap description is non-empty. The holder inflates item_policy, and
 * ButterKnife fills its fields through PolicyViewBinder$ViewHolder_ViewBinding. The click listener
 * given to the constructor goes to BaseClickItemViewBinder.
 */
package com.velratro.tmc.usecar.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

import net.my.lib.util.StringUtil;

public class PolicyViewBinder extends BaseClickItemViewBinder<CarPolicy, PolicyViewBinder.ViewHolder> {

    public PolicyViewBinder(OnItemAllClickListener<CarPolicy> allClickListener) {
        super(allClickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params, but attachToRoot stays false because RecyclerView
        // adds the row itself.
        View root = inflater.inflate(R.layout.item_policy, parent,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CarPolicy policy) {
        holder.policyTitleTv.setText(policy.getServerTypeName());
        holder.policyInfoTv.setText(policy.getCarTypeName());
        holder.policyTimeInfoTv.setText(policy.getTimeRuleDesc());
        holder.policyCbInfoTv.setText(policy.getControlTypeDesc());
        // Both branches set visibility because holders are reused. A row recycled from an item
        // that had a cap would otherwise stay visible. In the empty case the old cap text is left
        // but hidden.
        if (StringUtil.isNullOrEmpty(policy.getCapDesc())) {
            holder.ygLay.setVisibility(View.GONE);
        } else {
            holder.policyYgInfoTv.setText(policy.getCapDesc());
            holder.ygLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.policy_title_tv)
        TextView policyTitleTv;
        @BindView(R.id.policy_info_tv)
        TextView policyInfoTv;
        @BindView(R.id.policy_time_info_tv)
        TextView policyTimeInfoTv;
        @BindView(R.id.policy_cb_info_tv)
        TextView policyCbInfoTv;
        @BindView(R.id.policy_yg_info_tv)
        TextView policyYgInfoTv;
        @BindView(R.id.ygLay)
        View ygLay;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
