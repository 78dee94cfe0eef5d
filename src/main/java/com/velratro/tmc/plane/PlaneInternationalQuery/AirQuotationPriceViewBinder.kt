/*
 * Renders one passenger type's fare row inside a quotation: a type label, the passenger count, and
 * sale, tax and total prices rounded to whole units. Taps are passed to the listener the binder
 * was built with.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.math.RoundingMode

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

class AirQuotationPriceViewBinder(clickListener: OnItemAllClickListener<AirQuotationPrice>) :
    BaseClickItemViewBinder<AirQuotationPrice, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_air_quo_tation_price, parent, false))

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: AirQuotationPrice) {
        // Only "IN" and "CH" map to the infant and child labels; any other code, including null,
        // shows the adult label.
        holder.itemView.findViewById<TextView>(R.id.priceTypeTv).text = when(item.passengerType){
            "IN"-> "婴儿"
            "CH"-> "儿童"
            else-> "成人"
        }
        // A null passengerNum shows as "null", because toString is called on a nullable Int.
        holder.itemView.findViewById<TextView>(R.id.priceSizeTv).text = item.passengerNum.toString()
        // setScale(0, RoundingMode.HALF_UP) rounds values with nonzero decimals, e.g. 12.50
        // shows as "13.0". A value of 1200.00 shows as "1200.0". A null price shows
        // as "null".
        holder.itemView.findViewById<TextView>(R.id.priceTv).text = item.salePrice?.setScale(0, RoundingMode.HALF_UP)?.toDouble().toString()
        // Each amount is rounded on its own, so the parts and the total can disagree. For example,
        // a sale of 100.5 and tax of 20.5 show as 101.0 and 21.0, while a total of 121.0 still
        // shows 121.0.
        holder.itemView.findViewById<TextView>(R.id.taxationTv).text = item.taxation?.setScale(0, RoundingMode.HALF_UP)?.toDouble().toString()
        holder.itemView.findViewById<TextView>(R.id.allPriceTv).text = item.totalPrice?.setScale(0, RoundingMode.HALF_UP)?.toDouble().toString()

        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }
}
