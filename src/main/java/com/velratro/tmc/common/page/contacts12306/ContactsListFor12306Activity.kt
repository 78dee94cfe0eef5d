/*
 * Shows 12306 contacts in a RecyclerView and forwards refresh and delete actions to its single
 * presenter, which answers through the callbacks below. The title's refresh button and every
 * delete result call getData, so the list is reloaded from the server each time. Errors appear in
 * a dialog that cannot be dismissed by tapping outside or pressing back. For a few statuses, its
 * button opens Revise12306Activity.
 */
package com.velratro.tmc.common.page.contacts12306

import android.support.v7.widget.LinearLayoutManager
import android.content.Intent
import android.view.View
import com.velratro.tmc.R
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.base.mvp.MvpActivity
import com.velratro.tmc.base.mvp.Presenter
import com.velratro.tmc.common.bean.CommonTravelerResponse
import com.velratro.tmc.train.activity.Revise12306Activity
import com.velratro.tmc.utils.DialogUtil
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.velratro.tmc.views.MyDialog
import com.velratro.tmc.views.NewTitleView
import com.velratro.tmc.views.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_contact_12306_layout.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.util.ArrayList
import kotlin.collections.arrayListOf

class ContactsListFor12306Activity : MvpActivity<Contacts12306Contrast.V>(), Contacts12306Contrast.V {
    val adapter = MultiTypeAdapter()
    val items = Items()
    /**
     * Exactly one presenter is created, which is why getData and the delete handler cast
     * presenters.get(0).
     */
    override fun createPresenter(): ArrayList<out Presenter<Contacts12306Contrast.V>> {
        return arrayListOf(Contacts12306Presenter())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_12306_layout
    }
    override fun initView() {
        super.initView()
        findViewById<NewTitleView>(R.id.contacts_list_title).setMore(R.drawable.refresh_ic, View.OnClickListener {
            getData()
        })
    }

    override fun initData() {
        adapter.register(CommonTravelerResponse::class.java, CommonTravelerResponse.ViewBinder(object : OnItemClick<CommonTravelerResponse>() {
            // Deletion goes straight to the presenter with no confirmation, and t!! throws if the
            // binder passes a null item.
            override fun onDel(t: CommonTravelerResponse?, position: Int) {
                super.onDel(t, position)
                (presenters.get(0) as Contacts12306Presenter<Contacts12306Contrast.V>).delContact(t!!)
            }
        }))
        adapter.items = items
        contactsRv.layoutManager = LinearLayoutManager(context)
        contactsRv.adapter = adapter
        contactsRv.addItemDecoration(RecyclerViewDivider(context))
    }

    override fun getData() {
        (presenters.get(0) as Contacts12306Presenter<Contacts12306Contrast.V>).getContactsList()
    }

    override fun contactsListCallBack(dataList: ArrayList<CommonTravelerResponse>) {
        // The shared items list is replaced wholesale, so notifyDataSetChanged redraws every row.
        items.clear()
        items.addAll(dataList)
        adapter.notifyDataSetChanged()
    }

    override fun delContactCallBack(data: BaseResponseBean<String>) {
        Utils.toast(data.msg)
        // Reloads after each delete whatever the response said, so the list shows the server's
        // current state.
        getData()
    }

    override fun error12306(status: String, msg: String) {
        val dialog = DialogUtil.showDialog(context, "温馨提示", "知道了", "", msg, object : MyDialog.OnButtonClickListener {
            override fun onLeftClick() {
                // Only these four statuses open Revise12306Activity with isBook set, and other
                // statuses do nothing here.
                if(status=="418"|| status=="425" || status == "478"|| status == "472"){
                    val intent = Intent()
                    intent.putExtra("isBook", true)
                    intent.setClass(context, Revise12306Activity::class.java)
                    startActivity(intent)
                }

            }

            override fun onRightClick() {
            }
        })
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }
}
