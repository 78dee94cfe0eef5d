/*
 * Loads the traveler list and deletes contacts through INS on main-scope coroutines, passing each
 * result to the view. A fetch with status "459" starts a background login. If that login succeeds,
 * the presenter waits one second and calls getContactsList again. Other failing statuses go to
 * error12306, and onDestroy cancels the scope.
 */
package com.velratro.tmc.common.page.contacts12306

import android.arch.lifecycle.LifecycleOwner
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.base.mvp.PresenterImpl
import com.velratro.tmc.common.bean.CommonTravelerResponse
import com.velratro.tmc.common.bean.TraverlersRoot
import com.velratro.tmc.net.INS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Contacts12306Presenter<V : Contacts12306Contrast.V> : PresenterImpl<V>(), Contacts12306Contrast.P, CoroutineScope by MainScope() {
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Cancelling here stops pending requests, so no callback runs against a view that has been
        // destroyed.
        cancel()
    }

    override fun getContactsList() {


        launch {

            val deferred = async { INS.getTravelers() }
            val bean: BaseResponseBean<TraverlersRoot> = deferred.await()
            if (bean.data.status == "100" || bean.data.status == "") {
                v.contactsListCallBack(bean.data.list)
            } else if (bean.data.status == "459") {//未登录
                val deferred = async { INS.login12306() }//后台静默登录
                val bean = deferred.await()
                // The login response carries its status in data itself, and anything but "100" is
                // reported with its message.
                if (bean.data != "100") {
                    v.error12306(bean.data, bean.msg)
                } else {
                    delay(1000)
                    getContactsList()
                }
            } else {
                v.error12306(bean.data.status, bean.msg)
            }

        }
    }

    override fun delContact(data: CommonTravelerResponse) {
        launch {
            val deferred = async { INS.delContact(data) }
            val bean = deferred.await()
            v.delContactCallBack(bean)
        }
    }
}
