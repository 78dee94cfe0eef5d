/*
 * Binds each Route in a list to a row that shows its departure city, arrival city and dates, and
 * hands taps on those views to listeners built by the shared OnItemAllClickListener. The row's
 * list position decides the divider, the shown index and whether the right button deletes the row.
 * The Route's type decides which extra views appear and which callbacks the date views use.
 * Listeners are set again on every bind, so a later assignment in onBindViewHolder replaces an
 * earlier one on the same view.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.iolll.telvobex.kt.isEmptyIO

class RouteBeanViewBinder(clickListener: OnItemAllClickListener<Route>) : BaseClickItemViewBinder<Route, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_cell_plane_inter_ruote, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: Route) {
        // Rows at position 2 and later get the delete icon, and positions 0 and 1 get the arrow,
        // so the first two rows can't be removed here.
        holder.itemView.findViewById<ImageView>(R.id.rightBtn).setImageDrawable(if (getPosition(holder) > 1) Utils.getDrawable(R.drawable.plane_inter_del_ic) else Utils.getDrawable(R.drawable.item_go_in_right_ic))
        if (getPosition(holder) > 1) {
            holder.itemView.findViewById<ImageView>(R.id.rightBtn).setOnClickListener {
                adapter.items.remove(item)
                // Rebinding every row after a removal renumbers the shown indices and reapplies
                // the position rule: deleting row 3 of 4 makes the old fourth row show "3".
                adapter.notifyDataSetChanged()
            }
        } else {
            // An empty listener still replaces a delete listener that a recycled view kept from an
            // earlier bind at position 2 or more.
            holder.itemView.findViewById<ImageView>(R.id.rightBtn).setOnClickListener {

            }
        }
        holder.itemView.findViewById<View>(R.id.divider).visibility = if (getPosition(holder) == 0) View.GONE else View.VISIBLE
        // The shown index is one-based, so position 0 shows "1".
        holder.itemView.findViewById<TextView>(R.id.psg_index_ic).text = (getPosition(holder) + 1).toString()
        holder.itemView.findViewById<View>(R.id.add_bg).visibility = if (item.type == 3) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.psg_index_ic).visibility = if (item.type == 3) View.VISIBLE else View.GONE
        // An empty departure start falls back to TimeUtils.getTomorrow(), and the fallback stays
        // in this local and is never written into the Route.
        var start_date = if (item.departTimeStart.isEmptyIO()) TimeUtils.getTomorrow() else item.departTimeStart
        holder.itemView.findViewById<TextView>(R.id.plane_home_date_start).text = TimeUtils.get(start_date, "MM月dd日")
        holder.itemView.findViewById<TextView>(R.id.plane_home_date_start_desc).text = TimeUtils.getTomorrowWeekDay(start_date)
        // For type 1, this listener and the one on the date-start block are replaced further down
        // by onSetClick listeners.
        holder.itemView.findViewById<TextView>(R.id.plane_home_date_start).setOnClickListener(clickListener.onEditClick(item, getPosition(holder)))
        holder.itemView.findViewById<TextView>(R.id.plane_home_from).text = item.departName
        holder.itemView.findViewById<LinearLayout>(R.id.plane_home_click_date_start).setOnClickListener(clickListener.onEditClick(item, getPosition(holder)))
        holder.itemView.findViewById<TextView>(R.id.plane_home_from).setOnClickListener(clickListener.onUseClick(item, getPosition(holder)))
        holder.itemView.findViewById<LinearLayout>(R.id.plane_home_click_date_back).visibility = if (item.type == 1) View.VISIBLE else View.GONE
        if (item.type == 1) {
            /**
             * 返程日期
             */
            println("item.arriveTimeStart start_date" + start_date + item.arriveTimeStart.isEmptyIO())
            // At this point start_date holds the departure date, so the default return date is
            // derived from it and follows any explicit departure date.
            start_date = if (item.arriveTimeStart.isEmptyIO()) TimeUtils.getTomorrow(start_date) else item.arriveTimeStart
            println("item.arriveTimeStartback_date" + start_date)
            holder.itemView.findViewById<TextView>(R.id.plane_home_date_back).text = TimeUtils.get(start_date, "MM月dd日")
            holder.itemView.findViewById<TextView>(R.id.plane_home_date_back_desc).text = TimeUtils.getTomorrowWeekDay(start_date)
            holder.itemView.findViewById<TextView>(R.id.plane_home_date_back).setOnClickListener(clickListener.onSetClick(item, getPosition(holder)))
            // This must come after the onEditClick assignments above, because only the last
            // listener set on a view takes effect.
            holder.itemView.findViewById<TextView>(R.id.plane_home_date_start).setOnClickListener(clickListener.onSetClick(item, getPosition(holder)))
            holder.itemView.findViewById<LinearLayout>(R.id.plane_home_click_date_back).setOnClickListener(clickListener.onSetClick(item, getPosition(holder)))
            holder.itemView.findViewById<LinearLayout>(R.id.plane_home_click_date_start).setOnClickListener(clickListener.onSetClick(item, getPosition(holder)))
        }
        /**
         * 到达城市
         */
        holder.itemView.findViewById<TextView>(R.id.plane_home_to).setOnClickListener(clickListener.onDelClick(item, getPosition(holder)))
        // The arrival name is shown as stored, with no fallback, unlike the dates above.
        holder.itemView.findViewById<TextView>(R.id.plane_home_to).text = item.arriveName

    }
}
