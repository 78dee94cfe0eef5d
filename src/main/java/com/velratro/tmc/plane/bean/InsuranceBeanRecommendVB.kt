/*
 * Binds an InsuranceBean into a recommendation row with a name, a price-and-count line, up to two
 * description lines split on "&", a checked or unchecked icon beside the price, and click
 * handlers. The divider is hidden on the adapter's last row. When recommendSet is 1 and isMust is
 * true, the row and price listeners are cleared and only the name stays clickable. Any other
 * combination wires the same three handlers.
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
import com.velratro.tmc.utils.kt.setTextWithVisibility

import kotlinx.android.synthetic.main.item_insurance_bean_recommend_layout.view.*

class InsuranceBeanRecommendVB(clickListener: OnItemAllClickListener<InsuranceBean>?) : BaseClickItemViewBinder<InsuranceBean, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_insurance_bean_recommend_layout, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: InsuranceBean) {
        // The divider is hidden only at the final adapter position, so the list has no trailing
        // separator.
        holder.itemView.driverV.visibility=if(getPosition(holder)==adapter.itemCount-1) View.GONE else View.VISIBLE

        holder.itemView.nameTv.text = item.name
        // Example: salePrice 20 and caigouPrice 2.0 give "¥20/份 x2", because toInt drops the
        // fraction.
        holder.itemView.priceTv.text = "¥${item.salePrice}/份 x${item.caigouPrice?.toInt().toString()}"

        // Counts the "&" parts, and a null productDesc counts as 0. "A&B" puts A in decsTv and
        // shows B in decs2Tv. Parts after the second, as in "A&B&C", are not shown.
        val strs = item.productDesc?.split("&")?.size ?: 0
        if (strs > 1) {
            holder.itemView.decsTv.text = item.productDesc?.split("&")?.get(0) ?: ""
            holder.itemView.decs2Tv.visibility = View.VISIBLE
            holder.itemView.decs2Tv.setTextWithVisibility(item.productDesc?.split("&")?.get(1) ?: "")
        } else {
            holder.itemView.decsTv.text = item.productDesc?.split("&")?.get(0) ?: ""
            holder.itemView.decs2Tv.visibility = View.GONE
        }

        Utils.setDrawaleRight(holder.itemView.priceTv, Utils.getDrawable(if (item.isChecked) R.drawable.taxi_psg_approval_rule_select else R.drawable.taxi_psg_approval_rule_un_select))

        if(item.recommendSet==1){
            if(item.isMust==true){
                // Listeners are cleared explicitly because recycled holders would otherwise keep
                // the handlers from an earlier bound row.
                holder.itemView.setOnClickListener(null)
                holder.itemView.priceTv.setOnClickListener(null)
                holder.itemView.nameTv.setOnClickListener(clickListener.onEditClick(item,getPosition(holder)))
            }else{
                holder.itemView.setOnClickListener(clickListener.onItemClick(item,getPosition(holder)))
                holder.itemView.priceTv.setOnClickListener(clickListener.onUseClick(item,getPosition(holder)))
                holder.itemView.nameTv.setOnClickListener(clickListener.onEditClick(item,getPosition(holder)))
            }
        }else{
            holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
            holder.itemView.priceTv.setOnClickListener(clickListener.onUseClick(item, getPosition(holder)))
            holder.itemView.nameTv.setOnClickListener(clickListener.onEditClick(item, getPosition(holder)))
        }
    }
}
