/*
 * Shows the 12306 account that is currently bound and lets the user either re-authenticate or
 * remove the binding. The account name is read from SharedPreferences key "bindingaccount" in
 * initData and shown by setViews, and both buttons do nothing while it is empty. Re-authenticating
 * replaces this screen with Revise12306Activity. Unbinding asks for confirmation, checks the
 * network, then posts the employee and company ids to the server; on success it clears the stored
 * account and password, opens Binding12306Activity, posts an UnBindEvent and finishes.
 */
package com.velratro.tmc.train.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.UnBindEvent
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.DeviceUtils
import com.velratro.tmc.utils.DialogUtil
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.views.MyDialog
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

@SuppressLint("Registered")
class UnBinding12306Activity : BaseActivity(), View.OnClickListener {

    //账号
    private var account: String? = null
    private var tvAccount: TextView? = null
    //重新认证按钮点击
    private var llReviseClick: LinearLayout? = null
    //解除绑定按钮点击
    private var llUnBindingClick: LinearLayout? = null
    override fun initData() {
        // The "" default means a missing key gives an empty account, which disables both actions
        // in onClick.
        account = SPUtils.get(context, "bindingaccount", "") as String
    }

    /**
     * Views are looked up and click handlers registered here; setViews dereferences tvAccount with
     * !!, so it throws if it runs before this method.
     */
    override fun initView() {
        tvAccount  = findViewById<View>(R.id.unbinding_12306_account_tv) as TextView
        llReviseClick = findViewById<View>(R.id.train_revise_click_confirm) as LinearLayout
        llUnBindingClick  = findViewById<View>(R.id.train_unBinding_click_confirm) as LinearLayout
        llReviseClick!!.setOnClickListener(this)
        llUnBindingClick!!.setOnClickListener(this)
    }

    override fun setViews() {
        tvAccount!!.text = account
    }

    /**
     * Both actions first require a non-empty account; clicks from any other view id fall through
     * and do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.train_revise_click_confirm -> //重新认证
                if (!TextUtils.isEmpty(account)) {
                    revise12306Account()
                }
            R.id.train_unBinding_click_confirm -> //解除绑定
                if (!TextUtils.isEmpty(account)) {
                    DialogUtil.showDialog(context,
                        Utils.getString(R.string.base_dialog_title_reminder),
                        Utils.getString(R.string.base_dialog_cancle),
                        Utils.getString(R.string.base_dialog_confirm),
                        Utils.getString(R.string.train_unbinding_12306_content_dialog),
                        object : MyDialog.OnButtonClickListener {
                            override fun onLeftClick() {

                            }

                            // Only the confirm button acts, and it checks connectivity first, so
                            // an offline device gets a toast and no request is sent.
                            override fun onRightClick() {
                                if (DeviceUtils.isNetworkConnected(context)) {
                                    unBinding12306Account()
                                } else {
                                    ToastUtils.showTextToast(Utils.getString(R.string.base_toast_no_network))
                                }
                            }
                        })
                }
            else -> {
            }
        }
    }

    /*
     重新认证
     */
    private fun revise12306Account() {
        // Finishing here removes this screen, so pressing back from the revise screen does not
        // return to it.
        startActivity(Intent(this, Revise12306Activity::class.java))
        finish()
    }

    /*
    解除绑定接口
     */
    private fun unBinding12306Account() {
        val map = HashMap<String, String>()
        // The logged-in user comes from SpUtil; the !! throws if none is stored, and appending ""
        // turns both numeric ids into the map's string values.
        val userBean = SpUtil.getObject(context, UserBean::class.java)
        map["empid"] = userBean!!.id.toString() + ""
        map["cid"] = userBean.companyid.toString() + ""
        RetrofitUtil.getUnBinding12306Account(
            context,
            AppUtils.getJson(map),
            null,
            object : RetrofitUtil.OnResponse {
                override fun onSuccess(
                    bean: ResponseOuterBean?,
                    status: Int,
                    msg: String?,
                    o: Any?
                ): Boolean {
                    // Only status 200 counts as success; any other status just shows the server's
                    // msg.
                    if (status == 200) {
                        // Removing both stored keys leaves no saved account, so a later visit here
                        // would show an empty account with both actions disabled.
                        SPUtils.remove(context, "bindingaccount")
                        SPUtils.remove(context, "bindingpsw")
                        // The response data is parsed as a JSON string, and that text is shown as
                        // the toast.
                        ToastUtils.showTextToast(Gson().fromJson(bean?.data, String::class.java))
                        val intent = Intent(this@UnBinding12306Activity, Binding12306Activity::class.java)
                        startActivity(intent)
                        //解除绑定跳转至未绑定界面通知刷新
                        EventBus.getDefault().post(UnBindEvent("unbind"))
                        finish()
                    } else {
                        ToastUtils.showTextToast(msg)
                    }
                    return false
                }

                override fun onFailed(e: Throwable): Boolean {
                    // A transport failure shows a dialog with the support phone string and a
                    // request error message instead of a toast.
                    DialogUtil.call(
                        context,
                        Utils.getString(R.string.dialog_phone),
                        Utils.getString(R.string.base_request_error_dialog)
                    )
                    return true
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_un_binding12306
    }
}
