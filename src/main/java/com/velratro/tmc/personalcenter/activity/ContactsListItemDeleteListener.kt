/*
 * Forwards a tap on a row's delete button to the activity's getDeleteItemDatas, with the holder
 * and the position captured at bind time.
 */
package com.velratro.tmc.personalcenter.activity

import android.view.View
import com.velratro.tmc.adapter.CommonViewHolder

class ContactsListItemDeleteListener(val adapter: ContactsListAdapter, val holder: CommonViewHolder, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.activity.getDeleteItemDatas(holder, adapter.activity.lists!!, position)
    }
}
