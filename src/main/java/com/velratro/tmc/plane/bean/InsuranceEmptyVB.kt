/*
 * Binds an InsuranceEmpty row in a recycler list. It inflates the row, shows the name, and marks
 * the price with a selected or unselected drawable based on isChecked. It also hides the divider
 * on the final row. Click listeners for the row, price and name come from the shared
 * OnItemAllClickListener. They are cleared only when recommendSet is 1 and isMust is true, so such
 * a row cannot be toggled or edited.
 */
package com.velratro.tmc.plane.bean

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

import kotlinx.android.synthetic.main.item_insurance_bean_recommend_empty_layout.view.*

class InsuranceEmptyVB(clickListener: OnItemAllClickListener<InsuranceEmpty>):BaseClickItemViewBinder<InsuranceEmpty,KTRecyclerViewViewHolder>(clickListener){

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_insurance_bean_recommend_empty_layout,parent,false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: InsuranceEmpty) {
        val rootView = holder.itemView
        val driverV = rootView.findViewById<View>(R.id.driverV)
        // The divider shows only between rows: with 3 items, the row at position 2 equals
        // itemCount-1 and gets GONE.
        driverV.visibility= if (getPosition(holder)==getAdapter().itemCount-1) View.GONE else View.VISIBLE
        Utils.setDrawaleRight(rootView.nameTv,null)
        rootView.nameTv.text = item.name
        // The price text carries the check mark on its right side, picked by isChecked.
        Utils.setDrawaleRight(rootView.priceTv,Utils.getDrawable(if (item.isChecked) R.drawable.taxi_psg_approval_rule_select else R.drawable.taxi_psg_approval_rule_un_select))
        // Any recommendSet other than 1 keeps the row fully clickable whatever isMust holds.
        if (item.recommendSet!=1){
            holder.itemView.setOnClickListener(clickListener.onItemClick(item,getPosition(holder)))
            rootView.priceTv.setOnClickListener(clickListener.onUseClick(item,getPosition(holder)))
            rootView.nameTv.setOnClickListener(clickListener.onEditClick(item,getPosition(holder)))
        }else{
            // isMust is asserted non-null here, so an item with recommendSet 1 and a null isMust
            // throws a NullPointerException while binding.
            when(item.isMust!!){
                true->{
                    // Listeners are set to null explicitly so that a recycled view does not keep
                    // the ones bound for an earlier item.
                    holder.itemView.setOnClickListener(null)
                    rootView.priceTv.setOnClickListener(null)
                    rootView.nameTv.setOnClickListener(null)
                }
                false->{
                    holder.itemView.setOnClickListener(clickListener.onItemClick(item,getPosition(holder)))
                    rootView.priceTv.setOnClickListener(clickListener.onUseClick(item,getPosition(holder)))
                    rootView.nameTv.setOnClickListener(clickListener.onEditClick(item,getPosition(holder)))
                }
            }
        }
    }
}
