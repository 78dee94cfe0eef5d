/*
 * Fills one item_pay_list_bean_view row from a PayListBean: a divider image chosen by isHotel,
 * then the name, the start and end names, and a labeled order number. The listener, which may be
 * null, goes only to the base class; this binder sets no click handlers itself.
 */
package com.velratro.tmc.common.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.iolll.telvobex.kt.setImageDrawableID

class PayListBeanViewBinder(clickListener: OnItemAllClickListener<PayListBean>?) : BaseClickItemViewBinder<PayListBean, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_pay_list_bean_view, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: PayListBean) {

        val intervalIv :ImageView = holder.itemView.findViewById(R.id.intervalIv)
        // Only an explicit false selects pay_list_interval_ic. Both true and null fall through to
        // pay_info_line_ic, so a bean built with isHotel = null renders as if isHotel were true.
        intervalIv.setImageDrawableID(  if (item.isHotel==false ) R.drawable.pay_list_interval_ic else R.drawable.pay_info_line_ic)
        val nameTv :TextView = holder.itemView.findViewById(R.id.nameTv)
        nameTv.text = item.name
        val startNameTv :TextView = holder.itemView.findViewById(R.id.startNameTv)
        startNameTv.text = item.startName
        val endNameTv :TextView = holder.itemView.findViewById(R.id.endNameTv)
        endNameTv.text = item.endName
        val orderNoTv :TextView = holder.itemView.findViewById(R.id.orderNoTv)
        // orderNo is non-null, so for orderNo "A1" the text is the fixed label followed directly
        // by A1.
        orderNoTv.text= "订单号："+item.orderNo
    }
}
