/*
 * A screen that binds a train ticketing account to the current employee. It gets an account and
 * password, plus a verification code when one is asked for, and sends them to the server through
 * RetrofitUtil. The view fields are bound in initView, and the other lifecycle methods dereference
 * them with !!, so initView has to run first. The submit button is enabled only while both fields
 * hold text, and both text watchers recompute this from the two fields. The server's status code
 * decides the result: 200 saves the credentials, shows a dialog and posts BindSuccessEvent, 300
 * shows the code input, and 400 hides it again.
 */
package com.velratro.tmc.train.activity

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.train.bean.BindSuccessEvent
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.kt.isVisible
import com.velratro.tmc.views.NewTitleView
import com.velratro.tmc.views.dialog.DialogTaxiFragment
import com.velratro.tmc.views.dialog.bean.DialogListBean
import com.iolll.telvobex.kt.isEmptyIO
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class Binding12306Activity : BaseActivity(), View.OnClickListener {
    private var etAccount: EditText? = null
    private var etPassword: EditText? = null
    private var ivAccountDel: ImageView? = null
    private var ivPwdDel: ImageView? = null
    private var llSubmit: Button? = null
    private var title: NewTitleView? = null
    private var type: String = ""
    private var mOrderNo: String = ""
    /**
     * Read from the "isBook" extra in initData, with false when the extra is absent; when true,
     * the success dialog's confirm button only closes this screen.
     */
    var isBook: Boolean = false //从搜索页直接进入预订流程的，就不要再返回搜索页

    /**
     * The two delete icons and the submit button all send their clicks to this activity's onClick,
     * which tells them apart by view id.
     */
    override fun initView() {
        etAccount = findViewById<View>(R.id.binding_12306_account_et) as EditText
        etPassword = findViewById<View>(R.id.binding_12306_password_et) as EditText
        ivAccountDel = findViewById<View>(R.id.item_account_del) as ImageView
        ivPwdDel = findViewById<View>(R.id.item_password_del) as ImageView
        llSubmit = findViewById<View>(R.id.train_binding_click_confirm) as Button

        ivAccountDel!!.setOnClickListener(this)
        ivPwdDel!!.setOnClickListener(this)
        llSubmit!!.setOnClickListener(this)
    }

    override fun getLayoutId(): Int =
        R.layout.activity_binding12306

    /**
     * The title view is looked up only when extras exist, so without extras title stays null and
     * the layout's default title is kept; a non-empty "msg" extra is shown once as a toast on
     * entry.
     */
    override fun initData() {
        isBook = intent.getBooleanExtra("isBook", false)
        if (intent.extras != null) {
            type = intent.extras!!.getString("type", "")
            mOrderNo = intent.extras!!.getString("orderno", "")
            val msg = intent.extras!!.getString("msg", "")
            if (StringUtils.isNoneEmpty(msg)) ToastUtils.showTextToast(msg)
            title = findViewById<View>(R.id.title) as NewTitleView
            val titles = intent.extras!!.getString("title", "")
            if (StringUtils.isNoneEmpty(titles))
                title!!.setTitle(titles)
        } else {
            type = ""
            mOrderNo = ""
        }
    }

    /**
     * The delete icons are hidden when the trimmed field is blank, so a field holding only spaces
     * also hides its icon here.
     */
    override fun setViews() {
        if (TextUtils.isEmpty(etAccount!!.text.toString().trim { it <= ' ' })) ivAccountDel!!.visibility = View.GONE
        if (TextUtils.isEmpty(etPassword!!.text.toString().trim { it <= ' ' })) ivPwdDel!!.visibility = View.GONE
        // The safe calls on the EditTexts turn a null field into the text "null", which is not
        // empty.
        if (llSubmit!=null) llSubmit!!.isEnabled = !etAccount?.text.toString().isEmptyIO() && !etPassword?.text.toString().isEmptyIO()
    }

    override fun initListener() {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number in the
        // URI, with the body filled in from the "sms_body" extra.
        findViewById<TextView>(R.id.send_psw_code_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("smsto:" + 12306)
                intent.putExtra("sms_body", "666")
                context.startActivity(intent)
            }
        })

        etAccount!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // This check does not trim, so a field holding only whitespace still shows its delete
            // icon, unlike the check in setViews.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivAccountDel!!.visibility = View.GONE
                } else {
                    ivAccountDel!!.visibility = View.VISIBLE
                }
                if (llSubmit!=null) llSubmit!!.isEnabled = !etAccount?.text.toString().isEmptyIO() && !etPassword?.text.toString().isEmptyIO()
            }
        })

        etPassword!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivPwdDel!!.visibility = View.GONE
                } else {
                    ivPwdDel!!.visibility = View.VISIBLE
                }
                if (llSubmit!=null) llSubmit!!.isEnabled = !etAccount?.text.toString().isEmptyIO() && !etPassword?.text.toString().isEmptyIO()
            }
        })
    }

    /**
     * Clearing a field with setText fires that field's watcher, which hides the icon and disables
     * submit.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_account_del -> etAccount!!.setText("")
            R.id.item_password_del -> etPassword!!.setText("")
            R.id.train_binding_click_confirm -> save()
        }
    }

    /**
     * The button is already disabled while a field is empty, but a field of only spaces gets past
     * that check and is caught here after trimming.
     */
    private fun save() {
        val account = etAccount!!.text.toString().trim { it <= ' ' }
        val pass = etPassword!!.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(account)) {
            ToastUtils.showTextToast("请输入12306账号")
            return
        }

        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showTextToast("请输入12306密码")
            return
        }

        val map = HashMap<String, String>()
        // The !! throws if no UserBean has been stored, and the request is then never sent.
        val userBean = SpUtil.getObject(context, UserBean::class.java)
        map["companyid"] = userBean!!.companyid.toString()
        map["empid"] = userBean.id.toString()
        map["account"] = account
        map["pass"] = pass
        // The code is sent untrimmed, so it goes as an empty string while the code layout is
        // hidden and nothing has been typed.
        map["code"] = findViewById<EditText>(R.id.binding_12306_vcode_et).text.toString()
        RetrofitUtil.getBindingTrainAccount(context, AppUtils.getJson(map), null, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean?, status: Int, msg: String?, resObj: Any?): Boolean {
                // A status other than 200, 300 or 400 leaves isNeedCode as it was, and
                // refreshLayout then applies the earlier visibility again.
                if (status == 200) {
                    SPUtils.put(context, "bindingaccount", account)
                    SPUtils.put(context, "bindingpsw", pass)
                    // The "返回" button (the qita listener) only finishes this screen, while "预订"
                    // finishes it and also opens TrainQueryActivity unless isBook is set.
                    DialogTaxiFragment.Builder()
                            .setDialogTitle("提示")
                            .setDialogDatas(arrayListOf(DialogListBean("账户绑定成功")))
                            .setDialogConfirmText("预订")
                            .setDialogQita("返回")
                            .setDialogAnimationType(1)
                            .setDialogGravity(0)
                            .build()
                            .setQitaListener(object : DialogTaxiFragment.OnViewsClickListener {
                                override fun onConfirmListener() {
                                    finish()
                                }
                            })
                            .setViewsClickListener(object : DialogTaxiFragment.OnViewsClickListener {
                                override fun onConfirmListener() {
                                    finish()
                                    if (!isBook)
                                        startActivity(Intent(context, TrainQueryActivity::class.java))
                                }
                            })
                            .show(supportFragmentManager, "policyDialog")

                    // The event is posted as soon as the dialog is shown, without waiting for the
                    // user to pick a button.
                    EventBus.getDefault().post(BindSuccessEvent("bindsuccess"))
                    isNeedCode = false
                } else if (status == 300) {
                    // 需要验证码
                    isNeedCode = true
                    ToastUtils.showTextToast(context, msg)
                } else if (status == 400) {
                    isNeedCode = false
                    ToastUtils.showTextToast(context, msg)
                }
                refreshLayout(isNeedCode)
                return true
            }

            // Returning false leaves the code layout and the saved values as they were.
            override fun onFailed(e: Throwable): Boolean {
                return false
            }
        })
    }

    /**
     * The value is kept between submissions, so a 300 followed by a 400 first shows the code
     * layout and then hides it.
     */
    var isNeedCode = false

    /**
     * 刷新页面
     *
     * @param isShow 是否显示验证码输入布局
     */
    fun refreshLayout(isShow: Boolean) {
        // The visibility constant is computed from isShow by isVisible.
        findViewById<LinearLayout>(R.id.vCodeLayout).visibility = isVisible(isShow)
    }

}
