/*
 * Shows approvers as a checkable list in approverListView. onCreate adds the user returned by
 * DataManager.getUser() to items, then initView registers ApproverViewBinder for UserBean and
 * hands the same items list to the adapter. A tap on a row flips that bean's isChecked and asks
 * the adapter to redraw only that row.
 */
package com.velratro.tmc.plane.ApproverSelect

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager

import com.velratro.tmc.R
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.interfaces.OnItemClick

import kotlinx.android.synthetic.main.activity_approver_select.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class ApproverSelectActivity : AppCompatActivity() {
    val items = Items()
    val adapter = MultiTypeAdapter()
    val context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approver_select)

        // The list must be filled before initView, because the adapter takes this same list and is
        // not notified of later additions.
        items.add(DataManager.getUser())
        initView()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }

    private fun initView() {
        adapter.register(UserBean::class.java, ApproverViewBinder(object : OnItemClick<UserBean>() {
            override fun onClick(data: UserBean?, position: Int) {
                super.onClick(data, position)
                // If data is null, the safe-call assignment is skipped and its right side is not
                // evaluated, so the !! is reached only with a non-null bean.
                data?.isChecked = !data!!.isChecked
                // Rebinding just this position makes ApproverViewBinder copy the new isChecked
                // into checkView.
                adapter.notifyItemChanged(position)
            }
        }))
        adapter.items = items

        approverListView.layoutManager = LinearLayoutManager(context)
        approverListView.adapter = adapter
    }
}
