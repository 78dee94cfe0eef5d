/*
 * Binds each row from ContactsListActivity's list: name, certificate number, phone and certificate
 * type, plus an edit icon gated by the stored user's flag. Three click listeners per row call back
 * into the activity for edit, delete and swipe-open.
 */
package com.velratro.tmc.personalcenter.activity

import android.content.Context
import com.velratro.tmc.R
import com.velratro.tmc.adapter.CommonAdapter
import com.velratro.tmc.adapter.CommonViewHolder
import com.velratro.tmc.personalcenter.bean.CertificatesViewBinder
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.SpUtil

class ContactsListAdapter(internal val activity: ContactsListActivity, context: Context, list: MutableList<UserBean>?, layoutId: Int) : CommonAdapter<UserBean>(context, list, layoutId) {

    /**
     * Every field is read from activity.lists at position, the same list given to the constructor,
     * rather than from listBean. A blank certificate number or phone shows a "not filled in"
     * placeholder; otherwise the number goes through getSafeString.
     */
    override fun convert(holder: CommonViewHolder, listBean: UserBean, position: Int) {
        holder.setText(R.id.contacts_name_tv, activity.lists!![position].name)
        val s= if(activity.lists!![position].certno.isNullOrBlank()) "证件号码未填写" else CertificatesViewBinder.getSafeString(activity.lists!![position].certno)
        holder.setText(R.id.contacts_number_tv,s)
        activity.lists!![position].mobile.let {
            holder.setText(R.id.contacts_phone_tv, if (it.isNullOrBlank()) "手机号码未填写" else activity.lists!![position].mobile)
        }


        // The certificate-type label is hidden when it is blank or exactly "--".
        holder.setVisible(R.id.contacts_educational_tv,
                if(activity.lists!![position].certtypeName.isNullOrBlank()) false else activity.lists!![position].certtypeName != "--")
        holder.setText(R.id.contacts_educational_tv, activity.lists!![position].certtypeName)

        // The edit icon shows only when addempflage is "1". With no stored user its visibility is
        // left as the recycled view had it.
        val userBean = SpUtil.getObject(activity.context, UserBean::class.java)
        userBean?.let {
            if ("1" == it.addempflage) {
                holder.setVisible(R.id.contacts_update_iv, true)
            } else {
                holder.setVisible(R.id.contacts_update_iv, false)

            }
        }






        // Listeners are rebuilt on every bind, so each one captures this row's current position
        // and holder.
        holder.setOnClickListener(R.id.item_content, ContactsListItemEditListener(this, position))
        holder.setOnClickListener(R.id.item_contact_delete, ContactsListItemDeleteListener(this, holder, position))
        holder.setOnClickListener(R.id.item_contact_psg_del, ContactsListItemExpandListener(this, holder))
    }


}
