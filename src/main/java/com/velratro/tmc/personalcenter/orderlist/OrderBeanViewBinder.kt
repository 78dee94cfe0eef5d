/*
 * Binds one OrderBean into a reusable order-list row. The base class supplies the context and
 * click listener, onCreateViewHolder inflates the row, and onBindViewHolder fills it on each bind.
 * Up to five title/value lines are shown, and any line whose value is blank is hidden; a styled
 * price and an optional tag follow. The payload t adds extra widgets: a HotelOrderDetail gets one
 * clickable TextView per refund number, and a CrmAppform.ItemsModel hands three buttons to
 * ApplyUtil. Rows are reused, so most visibilities and listeners are set explicitly on every bind
 * rather than left at layout defaults.
 */
package com.velratro.tmc.personalcenter.orderlist

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform
import com.velratro.tmc.utils.ApplyUtil
import com.velratro.tmc.utils.SpanUtils
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.iolll.telvobex.kt.setImageDrawableID
import com.iolll.telvobex.niceutil.NiceUtil

import org.apache.commons.lang3.StringUtils

class OrderBeanViewBinder(context: Context, clickListener: OnItemAllClickListener<OrderBean>) : BaseClickItemViewBinder<OrderBean, OrderBeanViewBinder.ViewHolder>(context, clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        var view = inflater.inflate(R.layout.item_order_bean, parent, false)
        return ViewHolder(view)
    }

    /**
     * For status 999 the row listener is set to null, so a reused row does not keep the previous
     * item's handler. Any other status gets the listener returned by clickListener.onItemClick for
     * the current position.
     */
    override fun onBindViewHolder(holder: ViewHolder, orderBean: OrderBean) {
        if (orderBean.status == 999)
            holder.itemView.setOnClickListener(null)
        else
            holder.itemView.setOnClickListener(clickListener.onItemClick(orderBean, getPosition(holder)))
        holder.itemView.findViewById<ImageView>(R.id.typeIcImg).setImageDrawableID(orderBean.typeIc)
        holder.itemView.findViewById<ImageView>(R.id.statusImg).setImageDrawableID(orderBean.statusIc)
        holder.itemView.findViewById<TextView>(R.id.line1TitleTv).text = orderBean.title1
        holder.itemView.findViewById<TextView>(R.id.line2TitleTv).text = orderBean.title2
        holder.itemView.findViewById<TextView>(R.id.line3TitleTv).text = orderBean.title3
        holder.itemView.findViewById<TextView>(R.id.line4TitleTv).text = orderBean.title4
        holder.itemView.findViewById<TextView>(R.id.line5TitleTv).text = orderBean.title5

        holder.itemView.findViewById<TextView>(R.id.line1ValueTv).text = orderBean.line1value
        holder.itemView.findViewById<TextView>(R.id.line2ValueTv).text = orderBean.line2value
        holder.itemView.findViewById<TextView>(R.id.line3ValueTv).text = orderBean.line3value
        holder.itemView.findViewById<TextView>(R.id.line4ValueTv).text = orderBean.line4value
        holder.itemView.findViewById<TextView>(R.id.line5ValueTv).text = orderBean.line5value
        // The tag is hidden when wfText is null or empty. Otherwise the exact text "单程" gets the
        // blue style, and any other non-empty text gets the yellow style.
        if (StringUtils.isEmpty(orderBean.wfText)) {
            holder.itemView.findViewById<TextView>(R.id.text_wf).visibility = (View.GONE)
        } else {
            holder.itemView.findViewById<TextView>(R.id.text_wf).visibility = (View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.text_wf).text = (orderBean.wfText)
            if ("单程" == orderBean.wfText) {
                holder.itemView.findViewById<TextView>(R.id.text_wf).setTextColor(context.getResources().getColor(R.color.blue1))
                holder.itemView.findViewById<TextView>(R.id.text_wf).setBackgroundResource(R.drawable.plane_img_back_state_new)
            } else {
                holder.itemView.findViewById<TextView>(R.id.text_wf).setTextColor(context.getResources().getColor(R.color.color_yellow))
                holder.itemView.findViewById<TextView>(R.id.text_wf).setBackgroundResource(R.drawable.plane_zhixiao)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.line2Value2Tv).text = orderBean.line2value2

        // The divider separates the two line-2 values and shows only when the second value has
        // non-blank text.
        holder.itemView.findViewById<ImageView>(R.id.line2Divider).visibility = (if (orderBean.line2value2.isBlank()) View.GONE else View.VISIBLE)

        holder.itemView.findViewById<LinearLayout>(R.id.line1Layout).visibility = (if (orderBean.line1value.isBlank()) View.GONE else View.VISIBLE)
        holder.itemView.findViewById<LinearLayout>(R.id.line2Layout).visibility = (if (orderBean.line2value.isBlank() && orderBean.line2value2.isBlank()) View.GONE else View.VISIBLE)
        holder.itemView.findViewById<LinearLayout>(R.id.line3Layout).visibility = (if (orderBean.line3value.isBlank()) View.GONE else View.VISIBLE)
        holder.itemView.findViewById<LinearLayout>(R.id.line4Layout).visibility = (if (orderBean.line4value.isBlank()) View.GONE else View.VISIBLE)
        holder.itemView.findViewById<LinearLayout>(R.id.line5Layout).visibility = (if (orderBean.line5value.isBlank()) View.GONE else View.VISIBLE)

        // Builds the price as "¥" at size 24 followed by the bold price at size 36, both in the
        // same colour.
        var sb = SpanUtils()
        holder.itemView.findViewById<TextView>(R.id.endPriceTv).text = sb.append("¥")
                .setForegroundColor(Color.parseColor("#383F4F"))
                .setFontSizeMM(24)
                .append(orderBean.price)
                .setForegroundColor(Color.parseColor("#383F4F"))
                .setBold()
                .setFontSizeMM(36)
                .create()
        // The price is hidden for isTuiGaiQian items and for blank prices, even though the span
        // was already built.
        holder.itemView.findViewById<TextView>(R.id.endPriceTv).visibility = (if (orderBean.isTuiGaiQian || orderBean.price.isBlank()) View.GONE else View.VISIBLE)

        // Status -1 uses INVISIBLE instead of GONE, so the icon's space is kept and the row layout
        // does not shift.
        holder.itemView.findViewById<ImageView>(R.id.statusImg).visibility = (if (orderBean.status != -1) View.VISIBLE else View.INVISIBLE)

        if (orderBean.t is HotelOrderDetail) {
            val bean = orderBean.t as HotelOrderDetail
            val string = "ordertype" + bean.orderDataType + "ddd" + bean.refundNos.size
            println(string)
            // The refund section is hidden when orderDataType is "2" or when there are no refund
            // numbers.
            holder.itemView.findViewById<LinearLayout>(R.id.tuifangdanlayout).visibility = (if ("2" == bean.orderDataType || 0 == bean.refundNos.size) View.GONE else View.VISIBLE)
            // Cleared before adding, or a reused row would pile up refund entries from earlier
            // binds.
            holder.itemView.findViewById<LinearLayout>(R.id.orderNoRoot).removeAllViews()
            bean.refundNos?.forEach { it ->
                val tv = getTV(it, holder.itemView.context)
                tv?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Work on a copy so the bound item keeps its own title
                        val copy = NiceUtil.copyAs(orderBean, OrderBean::class.java)
                        // The clicked refund number reaches onUseClick in the copy's title1. The
                        // listener that onUseClick returns is then invoked at once with this view.
                        copy.title1 = it
                        clickListener.onUseClick(copy, getPosition(holder)).onClick(tv)
                    }

                })
                holder.itemView.findViewById<LinearLayout>(R.id.orderNoRoot).addView(tv)
            }
            // The label shows only for orderDataType "1" with at least one refund number. Type "2"
            // hides both the label and the list, while other types show the list without the
            // label.
            holder.itemView.findViewById<TextView>(R.id.tuiTV).visibility = (if ("1" == bean.orderDataType && 0 != bean.refundNos.size) View.VISIBLE else View.GONE)

        } else {
            // Non-hotel payloads hide both hotel widgets, because a reused row may have shown them
            // for a hotel order.
            holder.itemView.findViewById<TextView>(R.id.tuiTV).visibility = (View.GONE)
            holder.itemView.findViewById<LinearLayout>(R.id.tuifangdanlayout).visibility = (View.GONE)

        }
        val bean = orderBean.t
        // ApplyUtil decides the three buttons' state from bean. For other payloads these buttons
        // are not touched here.
        if (bean is CrmAppform.ItemsModel) {
            ApplyUtil.showButton(context, bean, holder.itemView.findViewById<Button>(R.id.recall), holder.itemView.findViewById<Button>(R.id.modify), holder.itemView.findViewById<Button>(R.id.resubmit))
        }
    }

    /**
     * Builds a plain TextView for one refund number, with 30 px padding at the top and bottom and
     * none at the sides.
     */
    private fun getTV(string: String, context: Context): View {
        return TextView(context).apply {
            text = string
            setPadding(0, 30, 0, 30)
        }
    }

    /**
     * The holder stores no view references, so every bind looks up its views again with
     * findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
