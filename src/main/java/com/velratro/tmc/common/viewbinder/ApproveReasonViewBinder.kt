/*
 * Fills the shared approve-reason row for one ApprovesBean, with a title built from its level and,
 * below it, the text its approveReason() returns. Rows live in KTRecyclerViewViewHolder, so
 * titleTv and valueTv resolve inside each row.
 */
package com.velratro.tmc.common.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.train.bean.ApprovesBean
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.velratro.tmc.utils.kt.toUp

import kotlinx.android.synthetic.main.item_approve_reason_layout.view.*

class ApproveReasonViewBinder(clickListener: OnItemAllClickListener<ApprovesBean>?) :
        BaseClickItemViewBinder<ApprovesBean, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_approve_reason_layout, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: ApprovesBean) {
        // The level passes through toUp before a fixed suffix that labels it as that level's
        // approval opinion.
        holder.itemView.titleTv.text = "${item.level.toUp()}级审批意见"
        holder.itemView.valueTv.text = item.approveReason()
    }

}
