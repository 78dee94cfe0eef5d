/*
 * Opens EditEmployeeInfoActivity for the tapped contact. It acts only when the list is non-empty
 * and the stored user's addempflage is "1", the same rule that shows the edit icon.
 */
package com.velratro.tmc.personalcenter.activity

import android.content.Intent
import android.view.View
import com.velratro.tmc.common.EditEmployeeInfoActivity
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.SpUtil
import java.io.Serializable

class ContactsListItemEditListener(val adapter: ContactsListAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.activity.lists!!.size > 0) {
            val userBean = SpUtil.getObject(adapter.activity.context, UserBean::class.java)
            userBean?.let {
                if ("1" == it.addempflage) {
                    val intent = Intent(adapter.activity, EditEmployeeInfoActivity::class.java)
                    // The contact travels as a Serializable extra, alongside the newHotel,
                    // fromContactListsPage and fromPersionalContactList flags.
                    intent.putExtra("bean", adapter.activity.lists!![position] as Serializable)
                    intent.putExtra("newHotel", false)
                    intent.putExtra("fromContactListsPage", true)
                    intent.putExtra("fromPersionalContactList", true)
                    adapter.activity.startActivity(intent)

                }
            }


        }
    }
}
