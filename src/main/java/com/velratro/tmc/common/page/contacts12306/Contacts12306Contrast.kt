/*
 * Pairs a view contract with a presenter contract: P starts loading or deleting contacts, and V
 * gets each result through its callbacks.
 */
package com.velratro.tmc.common.page.contacts12306

import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.base.mvp.IView
import com.velratro.tmc.common.bean.CommonTravelerResponse
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting

import java.util.ArrayList

class Contacts12306Contrast {


    interface V : IView, StatusPageSetting.V {

        fun contactsListCallBack(dataList: ArrayList<CommonTravelerResponse>)

        fun delContactCallBack(data: BaseResponseBean<String>)

        /**
         * A separate error path that passes on both a status string and a message.
         */
        fun error12306(status: String, msg: String)
    }

    interface P {

        fun getContactsList()

        fun delContact(data: CommonTravelerResponse)
    }

}
