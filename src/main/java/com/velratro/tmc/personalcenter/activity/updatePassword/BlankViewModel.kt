/*
 * Keeps the password-change form in LiveData and submits it to the server. The screen must call
 * setOriginalPassword before submitChangePassword so that the hashes include the typed passwords.
 * Status 200 sets changePasswordResult to true, any other status posts the server message to
 * toastData, and onFailed updates neither.
 */
package com.velratro.tmc.personalcenter.activity.updatePassword

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.Utils

class BlankViewModel : ViewModel() {
    private val mutablePasswordChange = MutableLiveData<PasswordChange>()
    /**
     * A read-only view, so observers cannot replace the form value.
     */
    val passwordChange: LiveData<PasswordChange>
        get() = mutablePasswordChange
    val toastData = MutableLiveData<String>()
    fun toast(str: String) {
        toastData.value = str
    }

    fun setOriginalPassword(passwordChange: PasswordChange) {
        mutablePasswordChange.value = passwordChange
    }

    val changePasswordResult = MutableLiveData<Boolean>()
    fun submitChangePassword() {
        val map = mutableMapOf<String, String>()
        val userBean = SpUtil.getObject(Utils.getContext(), UserBean::class.java)
        map["cid"] = userBean.companyid.toString()
        map["empid"] = userBean.id.toString()
        // Upper-case MD5 of username, upper-cased stored cardnum (empty by default) and the
        // trimmed password. If no form has been set, Kotlin concatenates the null as the text
        // "null".
        map["oldpass"] = AppUtils.getMD5(userBean.username + SPUtils.get(Utils.getContext(), "cardnum", "")!!.toString().toUpperCase() + mutablePasswordChange.value?.originalPassword?.trim()).toUpperCase()
        map["newpass"] = AppUtils.getMD5(userBean.username + SPUtils.get(Utils.getContext(), "cardnum", "")!!.toString().toUpperCase() + mutablePasswordChange.value?.newPassword?.trim()).toUpperCase()
        RetrofitUtil.updatePassword(Utils.getContext(), AppUtils.getJson(map), null, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, status: Int, msg: String, o: Any?): Boolean {
                if (status == 200) {
                    changePasswordResult.value = true
                } else {
                    toastData.value = msg
                }
                return true
            }

            // A failed request leaves changePasswordResult and toastData untouched.
            override fun onFailed(e: Throwable): Boolean {
                return false
            }
        })
    }
}
