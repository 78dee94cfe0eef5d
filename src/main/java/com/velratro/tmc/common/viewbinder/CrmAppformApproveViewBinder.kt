/*
 * Renders one CrmAppformApprove in the approve-reason row that the other approval binders also
 * use, with the level-derived title on top and the approveReason() text below. The constructor's
 * listener goes only to the base class, and binding here sets no click handling.
 */
package com.velratro.tmc.common.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformApprove
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.velratro.tmc.utils.kt.toUp

import kotlinx.android.synthetic.main.item_approve_reason_layout.view.*

class CrmAppformApproveViewBinder(clickListener: OnItemAllClickListener<CrmAppformApprove>?) :
        BaseClickItemViewBinder<CrmAppformApprove, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_approve_reason_layout, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: CrmAppformApprove) {
        // The level goes through toUp before the fixed approval-opinion suffix is added.
        holder.itemView.titleTv.text = "${item.level.toUp()}级审批意见"
        holder.itemView.valueTv.text = item.approveReason()
    }

}
