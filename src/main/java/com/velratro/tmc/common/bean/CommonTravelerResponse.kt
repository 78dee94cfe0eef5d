/*
 * Carries one traveler record as nullable strings that stay null until set, and implements
 * Serializable. The nested ViewBinder draws a record into an item_12306_layout row. Four fields go
 * through setTextWithVisibility, tapping the row fires the listener returned by onItemClick, and
 * the delete button closes the swipe menu before it runs the listener returned by onDelClick.
 */
package com.velratro.tmc.common.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.velratro.tmc.utils.kt.setTextWithVisibility
import com.velratro.tmc.views.SwipeMenuLayout
import java.io.Serializable

class CommonTravelerResponse : Serializable{
    var address: String? = null
    var checkStatus: String? = null
    var postalCode: String? = null
    var canBuyNow: String? = null
    var bornDate: String?= null
    var passengerType: String? = null
    var passengerTypename: String? = null
    var password: String? = null
    var account: String? = null
    var certType: String? = null
    var email: String? = null
    var mobileNo: String? = null
    var phoneNo: String? = null
    var certNo: String? = null
    var sexCode: String? = null
    var sexName: String? = null
    var isUserSelf: String? = null
    var passengerName: String? = null
    var certTypeName: String? = null



    class ViewBinder(clickListener: OnItemAllClickListener<CommonTravelerResponse>) : BaseClickItemViewBinder<CommonTravelerResponse, KTRecyclerViewViewHolder>(clickListener) {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
            return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_12306_layout, parent, false))
        }

        override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: CommonTravelerResponse) {
            val phone :TextView = holder.itemView.findViewById(R.id.constacts_tel)
            phone.setTextWithVisibility(item.mobileNo)
            val certNo :TextView = holder.itemView.findViewById(R.id.constacts_id_type)
            certNo.setTextWithVisibility(item.certNo)
            val certTypeName :TextView = holder.itemView.findViewById(R.id.constacts_id_type_name_tv)
            certTypeName.setTextWithVisibility(item.certTypeName)
            val name :TextView = holder.itemView.findViewById(R.id.constacts_name)
            name.setTextWithVisibility(item.passengerName)
            // Unlike the delete handler below, this listener and its position are fixed when the
            // row binds, not when it is tapped.
            holder.itemView.setOnClickListener (clickListener.onItemClick(item,getPosition(holder)))
            val del : Button = holder.itemView.findViewById(R.id.btn_delete)
            del.setOnClickListener {
                (holder.itemView as SwipeMenuLayout).smoothClose()
                // getPosition is read at tap time, and the listener that onDelClick returns is
                // invoked straight away with the button as its view.
                clickListener.onDelClick(item,getPosition(holder)).onClick(it)
            }

        }
    }
    companion object {
        /**
         * A fixed stream version keeps serialized records readable after fields are added, instead
         * of relying on a computed version.
         */
        private const val serialVersionUID = 4025757206411708559L
    }
}
