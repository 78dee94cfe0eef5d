/*
 * Renders one quotation as a list row with a status icon, a check mark, baggage and validity
 * texts, and two nested lists of price and route rows. Each bind builds fresh lists and adapters
 * and registers child binders whose clicks are passed back to the quotation's own listener. It
 * then fills the lists and attaches layout managers and adapters. As a result, a tap anywhere in
 * the row reaches the same OnItemAllClickListener.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.velratro.tmc.utils.interfaces.OnItemClick

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class AirQuotationPriceListViewBinder(clickListener: OnItemAllClickListener<AirQuotation>) :
    BaseClickItemViewBinder<AirQuotation, KTRecyclerViewViewHolder>(clickListener) {

    /**
     * These lists and adapters hold those of the latest bound row; each bind creates new ones so
     * every row keeps its own contents.
     */
    var priceItems = Items()
    var priceRoutesItems = Items()
    var priceAdapter = MultiTypeAdapter()
    var priceRoutesAdapter = MultiTypeAdapter()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_plane_order_price, parent, false))

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: AirQuotation) {
        // Status 3 shows order_list_status_del_top_ic, and the next line hides the selection image
        // for it. Other statuses show shape_empty, so a recycled row never keeps a previous
        // quotation's icon.
        holder.itemView.findViewById<ImageView>(R.id.statusImg).setImageDrawable(Utils.getDrawable(when (item.status == 3) {
            true -> R.drawable.order_list_status_del_top_ic
            false -> R.drawable.shape_empty
        }))
        holder.itemView.findViewById<ImageView>(R.id.selectImg).visibility = if (item.status == 3) View.GONE else View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.selectImg).setImageDrawable(Utils.getDrawable(when (item.check) {
            true -> R.drawable.btn_checked_new_img
            false -> R.drawable.btn_unchecked_new_img
        }))
        holder.itemView.findViewById<TextView>(R.id.tuigaiqianTv).text = item.changesRefunds
        holder.itemView.findViewById<TextView>(R.id.luggageTv).text = "行李额：" + item.luggage
        holder.itemView.findViewById<TextView>(R.id.priceClosingDateTv).text = "报价单有效期：" + item.loseTime
        priceItems = Items()
        priceRoutesItems = Items()
        priceAdapter = MultiTypeAdapter()
        priceRoutesAdapter = MultiTypeAdapter()
        priceAdapter.items = priceItems
        priceRoutesAdapter.items = priceRoutesItems
        // Price-row clicks are forwarded to the outer listener for this quotation, with
        // priceRoutesListView passed as the clicked view. Tapping a nested price therefore counts
        // as tapping the quotation, and the position is read at click time through
        // getPosition(holder).
        priceAdapter.register(AirQuotationPrice::class.java, AirQuotationPriceViewBinder(object : OnItemClick<AirQuotationPrice>() {
            override fun onClick(t: AirQuotationPrice, position: Int) {
                super.onClick(t, position)
                clickListener.onItemClick(item, getPosition(holder)).onClick(holder.itemView.findViewById<RecyclerView>(R.id.priceRoutesListView))
            }
        }))
        // Route rows use the single-argument onClick overload but forward their clicks the same
        // way as price rows.
        priceRoutesAdapter.register(AirQuotationRoute::class.java, AirQuotationRouteViewBinder(object : OnItemClick<AirQuotationRoute>() {
            override fun onClick(t: AirQuotationRoute) {
                super.onClick(t)
                clickListener.onItemClick(item, getPosition(holder)).onClick(holder.itemView.findViewById<RecyclerView>(R.id.priceRoutesListView))
            }
        }))
        priceItems.clear();
        priceItems.clear();
        // A null prices list leaves the nested list empty. The !! is needed because a mutable
        // property of another class can't be smart-cast after the null check.
        if (item.prices != null) priceItems.addAll(item.prices!!)
        priceRoutesItems.clear();
        if (item.routes != null) priceRoutesItems.addAll(item.routes!!)
        holder.itemView.findViewById<RecyclerView>(R.id.priceRoutesListView).layoutManager = LinearLayoutManager(context)
        holder.itemView.findViewById<RecyclerView>(R.id.priceListView).layoutManager = LinearLayoutManager(context)
        // Adapters are attached only after their lists are filled, so the nested lists show their
        // rows on the first layout.
        holder.itemView.findViewById<RecyclerView>(R.id.priceRoutesListView).adapter = priceRoutesAdapter
        holder.itemView.findViewById<RecyclerView>(R.id.priceListView).adapter = priceAdapter
        // Unlike the nested clicks, this listener gets the position computed at bind time.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }
}
