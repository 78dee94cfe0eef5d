/*
 * Exposes methods to JavaScript running in a WebView. logout clears the auto-login flag and the
 * stored binding credentials, logs out through LUserInfoUtils, finishes the hosting activity and
 * opens LoginActivity. The three getters return strings stored through SPUtils, or an empty string
 * when the key is missing.
 */
package com.velratro.tmc.H5

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.velratro.tmc.common.LoginActivity
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.Utils

import net.my.lib.ui.data.LUserInfoUtils

class Acc(var context: Activity) {
    @JavascriptInterface
    fun logout() {
        SPUtils.put(context, "com.velratro.tmc.autologin", false)
        val account = SPUtils.get(context, "bindingaccount", "") as String
        val selfpwd = SPUtils.get(context, "bindingpsw", "") as String
        // Both binding entries are removed only when both are non-empty; if either one is empty,
        // both stay stored.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(selfpwd)) {
            SPUtils.remove(context, "bindingaccount")
            SPUtils.remove(context, "bindingpsw")
        }
        LUserInfoUtils.logout(context)
        context.finish()
        val intent = Intent(context, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the existing task, so LoginActivity starts as
        // its only activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    @JavascriptInterface
    fun getCode(): String {
        return SPUtils.get(Utils.getContext(), "cardnum", "") as String
    }

    @JavascriptInterface
    fun getAcc(): String {
        return SPUtils.get(Utils.getContext(), "userName", "") as String
    }

    @JavascriptInterface
    fun getPwd(): String {
        return SPUtils.get(Utils.getContext(), "com.velratro.tmc.pswweb", "") as String
    }
}
