/*
 * Lets the user bind a rail booking account by entering an account and password, which are posted
 * with the stored user's company and employee ids, and then handles the returned status. initView
 * must run before setViews, initListener and getData, because they all touch its lateinit views.
 * Clear icons follow each field's text, and a verification-code row is shown or hidden through
 * isNeedCode after each submit. A successful bind saves both values to preferences, which getData
 * later reads back to prefill the form, and opens a dialog whose buttons both close the page.
 */
package com.velratro.tmc.train.activity

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.personalcenter.bean.Train12306AccountBean
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.kt.isVisible
import com.velratro.tmc.views.dialog.DialogTaxiFragment
import com.velratro.tmc.views.dialog.bean.DialogListBean

class Revise12306Activity : BaseActivity(), View.OnClickListener {

    private lateinit var etAccount: EditText
    private lateinit var etPassword: EditText
    private lateinit var llSubmit: LinearLayout
    private lateinit var ivAccountDel: ImageView
    private lateinit var ivPwdDel: ImageView
    var isBook = false// isBook=false 时，绑定成功点“预订”后跳转到火车票查询页；isBook=true 时只关闭当前页
    /**
     * Only a 300 reply sets this true, and a 200 or 400 reply sets it false. Any other status
     * keeps the old value, so the code row keeps its last state.
     */
    var isNeedCode = false

    override fun initData() {
        // When the extra is absent it defaults to false, so a successful bind goes on to the query
        // page.
        isBook = intent.getBooleanExtra("isBook", false)
    }

    override fun initView() {

        etAccount = findViewById(R.id.revise_12306_account_et)
        etPassword = findViewById(R.id.revise_12306_password_et)
        ivAccountDel = findViewById(R.id.item_account_del)
        ivPwdDel = findViewById(R.id.item_password_del)

        llSubmit = findViewById(R.id.train_revise_click_confirm)
        ivAccountDel.setOnClickListener(this)
        ivPwdDel.setOnClickListener(this)
        llSubmit.setOnClickListener(this)

    }

    override fun setViews() {
        // The trim drops every char at or below a space, so a field holding only "  \t" hides its
        // clear icon here. The watchers below test the untrimmed text and would show the icon for
        // the same content.
        if (TextUtils.isEmpty(etAccount.text.toString().trim { it <= ' ' })) {
            ivAccountDel.visibility = View.GONE
        } else {
            ivAccountDel.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(etPassword.text.toString().trim { it <= ' ' })) {
            ivPwdDel.visibility = View.GONE
        } else {
            ivPwdDel.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // Opens an SMS composer that is addressed and prefilled from the fixed values below. It
        // sends nothing by itself, so the user must still send the message.
        findViewById<TextView>(R.id.send_psw_code_tv).setOnClickListener(object :View.OnClickListener{

            override fun onClick(p0: View?) {
                var intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("smsto:12306")
                intent.putExtra("sms_body", "666")
                context.startActivity(intent)
            }

        })
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivAccountDel.visibility = View.GONE
                } else {
                    ivAccountDel.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivPwdDel.visibility = View.GONE
                } else {
                    ivPwdDel.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Setting empty text fires that field's watcher, which then hides this same icon.
            R.id.item_account_del -> etAccount.setText("")
            R.id.item_password_del -> etPassword.setText("")
            R.id.train_revise_click_confirm -> save()

        }

    }

    private fun save() {
        // The trimmed values are the ones that get validated, sent and saved, so " abc " goes out
        // and is stored as "abc".
        var account = etAccount.text.toString().trim { it <= ' ' }
        var password = etPassword.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(account)) {
            ToastUtils.showTextToast("请输入12306账号")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showTextToast("请输入12306密码")
            return
        }
        val publicHashMap = HashMap<String, String>()
        // If no user is stored, the !! below throws NullPointerException before any request is
        // made.
        val user = SpUtil.getObject(context, UserBean::class.java)
        publicHashMap["companyid"] = user!!.companyid.toString()
        publicHashMap["empid"] = user.id.toString()
        publicHashMap["account"] = account
        publicHashMap["pass"] = password
        val vCodeEditText = findViewById<EditText>(R.id.binding_12306_vcode_et)
        // The code field is read and sent on every submit, even while its row is hidden, so an
        // empty string goes out on a first attempt.
        publicHashMap["code"] = vCodeEditText.text.toString()
        RetrofitUtil.getBindingTrainAccount(context, AppUtils.getJson(publicHashMap), null, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean?, status: Int, msg: String?, o: Any?): Boolean {

                // Example: the first submit returns 300, so the code row appears. The user types
                // the code and submits again, and a 200 clears the flag and hides the row.
                when (status) {
                    200 -> {
                        // The values are saved only after the server accepts them, so a failed
                        // attempt never overwrites the values already stored.
                        SPUtils.put(context, "bindingaccount", account)
                        SPUtils.put(context, "bindingpsw", password)
                        val findFragmentByTag = DialogTaxiFragment.Builder()
                                .setDialogTitle("提示")
                                .setDialogDatas(arrayListOf(DialogListBean("账户绑定成功")))
                                .setDialogConfirmText("预订")
                                .setDialogQita("返回")
                                .setDialogAnimationType(1)
                                .setDialogGravity(0)
                                .build()
                        // The secondary "返回" button only closes this page.
                        findFragmentByTag.setQitaListener(object : DialogTaxiFragment.OnViewsClickListener {
                            override fun onConfirmListener() {
                                finish()
                            }
                        })
                        findFragmentByTag.setViewsClickListener(object : DialogTaxiFragment.OnViewsClickListener {
                            override fun onConfirmListener() {
                                // finish is called first, and the query activity is still started
                                // from this context when isBook is false.
                                finish()
                                if (isBook) {
                                } else {
                                    startActivity(Intent(context, TrainQueryActivity::class.java))
                                }
                            }
                        })

                        findFragmentByTag.show(supportFragmentManager, "policyDialog")
                        isNeedCode = false

                    }
                    300 -> {
                        isNeedCode = true
                        ToastUtils.showTextToast(msg)
                    }
                    400 -> {
                        isNeedCode = false
                        ToastUtils.showTextToast(msg)

                    }
                }
                // This runs for every status, including ones not matched above, using whatever
                // isNeedCode holds at that moment.
                refreshLayout(isNeedCode)

                return true
            }

            override fun onFailed(e: Throwable): Boolean {
                return false
            }
        })
    }

    /**
     * Converts the flag into the row's visibility value through the isVisible extension.
     */
    fun refreshLayout(visable: Boolean) {
        val vCodeLayout = findViewById<LinearLayout>(R.id.vCodeLayout)
        vCodeLayout.visibility = visable.isVisible()
    }

    override fun getData() {

        // The form is prefilled only when both an account and a password were saved. If either is
        // missing, both fields stay as they are.
        val appUtils = SPUtils.get(context, "bindingaccount", "") as String
        val appUtils1 = SPUtils.get(context, "bindingpsw", "") as String
        if (!TextUtils.isEmpty(appUtils)) {
            if (!TextUtils.isEmpty(appUtils1)) {
                etAccount.setText(appUtils)
                etPassword.setText(appUtils1)
            }
        }
    }

    //从服务端查询已绑定的12306账号和密码（当前未被调用）
    private fun getTrain12306Account() {
        // The ids go out under "empid" and "cid" here, while save sends the company id as
        // "companyid".
        val publicHashMap = HashMap<String, String>()
        val user = SpUtil.getObject(context, UserBean::class.java)
        publicHashMap["empid"] = user!!.id.toString()
        publicHashMap["cid"] = user.companyid.toString()
        RetrofitUtil.getTrain12306Account(context, AppUtils.getJson(publicHashMap), Train12306AccountBean::class.java, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, status: Int, msg: String, o: Any): Boolean {
                if (status == 200) {
                    // Casts the parsed object to the bean class passed with the request. The
                    // fields are filled only when the returned account is non-empty, so a reply
                    // with no bound account leaves typed input untouched.
                    val train12306AccountBean = o as Train12306AccountBean
                    if (!TextUtils.isEmpty(train12306AccountBean.account)) {
                        etAccount.setText(train12306AccountBean.account)
                        etPassword.setText(train12306AccountBean.pass)
                    }
                } else {
                    ToastUtils.showTextToast(msg)
                }
                return false
            }

            override fun onFailed(e: Throwable): Boolean {
                return false
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_revise12306
    }


}
