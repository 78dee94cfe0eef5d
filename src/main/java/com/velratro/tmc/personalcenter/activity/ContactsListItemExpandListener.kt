/*
 * On tap, expands the row's swipe menu smoothly, then asks the adapter to redraw all rows. The row
 * view must be a SwipeMenuLayout.
 */
package com.velratro.tmc.personalcenter.activity

import android.view.View
import com.velratro.tmc.adapter.CommonViewHolder
import com.velratro.tmc.views.SwipeMenuLayout

class ContactsListItemExpandListener(val adapter: ContactsListAdapter, val holder: CommonViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val swipeMenuLayout = holder.convertView as SwipeMenuLayout
        swipeMenuLayout.smoothExpand()
        adapter.activity.commonAdapter!!.notifyDataSetChanged()

    }
}
