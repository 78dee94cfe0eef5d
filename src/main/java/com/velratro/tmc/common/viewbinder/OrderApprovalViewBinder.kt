/*
 * Binds an OrderApproval to the approve-reason row, with a title from its level and the
 * approveReason() text. Layout and fields match the other approval binders, so approval rows from
 * each bean type look the same.
 */
package com.velratro.tmc.common.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.hotel.bean.newbean.OrderApproval
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.velratro.tmc.utils.kt.toUp

import kotlinx.android.synthetic.main.item_approve_reason_layout.view.*

class OrderApprovalViewBinder(clickListener: OnItemAllClickListener<OrderApproval>?) :
        BaseClickItemViewBinder<OrderApproval, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_approve_reason_layout, parent, false))
    }

    // This runs on every rebind of a recycled holder and overwrites both texts, so no earlier
    // item's text stays behind.
    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: OrderApproval) {
        holder.itemView.titleTv.text = "${item.level.toUp()}级审批意见"
        holder.itemView.valueTv.text = item.approveReason()
    }

}
