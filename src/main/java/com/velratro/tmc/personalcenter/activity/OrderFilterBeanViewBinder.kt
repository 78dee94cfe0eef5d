/*
 * Binds FilterBean items to a single text cell in a multitype list, showing each bean's name. Row
 * clicks go through the OnItemAllClickListener held by BaseClickItemViewBinder.
 */
package com.velratro.tmc.personalcenter.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.personalcenter.activity.OrderFilterActivity.FilterBean
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

import kotlinx.android.synthetic.main.item_filter_dialog_cell_layout.view.*

class OrderFilterBeanViewBinder(clickListener: OnItemAllClickListener<FilterBean>) : BaseClickItemViewBinder<FilterBean, KTRecyclerViewViewHolder>(clickListener) {

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: FilterBean) {
        holder.itemView.textView.text = item.name
        // onItemClick runs at bind time, and the listener it returns is set on the row with the
        // position computed during binding.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val root = inflater.inflate(R.layout.item_filter_dialog_cell_layout, parent, false)
        return KTRecyclerViewViewHolder(root)
    }
}
