/*
 * Binds a UserBean passenger into an item_air_inter_user row. The row shows its 1-based index and
 * name, and optional fields are passed with their containing layouts to textWithVisibility. Sex,
 * certificate-type and passenger-type codes are turned into Chinese labels. Click handling comes
 * from the listener held by BaseClickItemViewBinder.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.velratro.tmc.utils.kt.textWithVisibility

class PlaneInterUserViewBinder(clickListener: OnItemAllClickListener<UserBean>) : BaseClickItemViewBinder<UserBean, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        val view = inflater.inflate(R.layout.item_air_inter_user, parent, false)
        return KTRecyclerViewViewHolder(view)
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: UserBean) {
        // The first row hides its top divider. Rows are numbered from 1, so position 2 shows "3".
        holder.itemView.findViewById<View>(R.id.topDivider).visibility = if (getPosition(holder) == 0) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.psg_index_tv).text = (getPosition(holder) + 1).toString()
        holder.itemView.findViewById<TextView>(R.id.psgNameTv).text = item.name
        item.deptName.let { holder.itemView.findViewById<TextView>(R.id.departmentTv).textWithVisibility(it, holder.itemView.findViewById<LinearLayout>(R.id.departmentItem)) }
        item.birthday.let { holder.itemView.findViewById<TextView>(R.id.brithDateTv).textWithVisibility(it, holder.itemView.findViewById<LinearLayout>(R.id.brithDateItem)) }
        // Only "M" gets the male label; any other value, including null, gets the female label.
        holder.itemView.findViewById<TextView>(R.id.sexTv).text = if (item.sex == "M") "男" else "女"
        holder.itemView.findViewById<TextView>(R.id.certTypeNameTv).text =
                item.iDType.let {
                    // Certificate-type codes map to display labels, so "B" gives the passport
                    // label. An unlisted or null code leaves the text empty.
                    when (it) {
                        "1" -> "二代身份证"
                        "J" -> "军官证"
                        "T" -> "台胞证"
                        "ID" -> "其他"
                        "B" -> "护照"
                        "C" -> "港澳通行证"
                        "G" -> "台湾通行证"
                        "H" -> "回乡证"
                        else -> ""
                    }
                }
        item.iDNumber.let { holder.itemView.findViewById<TextView>(R.id.certNoTv).textWithVisibility(it, holder.itemView.findViewById<LinearLayout>(R.id.certNoItem)) }
        item.iDValidity.let { holder.itemView.findViewById<TextView>(R.id.certValidityTv).textWithVisibility(it, holder.itemView.findViewById<LinearLayout>(R.id.certValidityItem)) }
        item.iDCountry.let { holder.itemView.findViewById<TextView>(R.id.nationalityTv).textWithVisibility(it, holder.itemView.findViewById<LinearLayout>(R.id.nationalityItem)) }
        // Only "AD" shows the adult label; every other value shows the child label.
        holder.itemView.findViewById<TextView>(R.id.psgTypeTv).text = if (item.passengerType == "AD") "成人" else "儿童"

        // clickListener.onItemClick runs here at bind time, and its return value becomes the row's
        // click listener, carrying the item and the position as of this bind.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }
}
