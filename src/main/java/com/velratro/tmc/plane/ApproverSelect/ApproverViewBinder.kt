/*
 * Binds one UserBean to an item_approver_celect row, filling the name, mobile and department text
 * and ticking checkView from isChecked. The row's click handler comes from the clickListener held
 * by BaseClickItemViewBinder and is rebuilt on every bind.
 */
package com.velratro.tmc.plane.ApproverSelect

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

import kotlinx.android.synthetic.main.item_approver_celect.view.*

class ApproverViewBinder(clickListener: OnItemAllClickListener<UserBean>) : BaseClickItemViewBinder<UserBean, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_approver_celect, parent, false))

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: UserBean) {
        holder.itemView.apply {
            nameTv.text = item.name
            phoneTv.text = item.mobile
            departmentTv.text = item.deptname
            // The box only reflects the bean, and the owner's click handler changes isChecked,
            // then triggers a rebind.
            checkView.isChecked = item.isChecked
            // The position is taken at bind time, and each rebind replaces the listener with a
            // fresh item and position pair.
            setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
        }

    }


}
