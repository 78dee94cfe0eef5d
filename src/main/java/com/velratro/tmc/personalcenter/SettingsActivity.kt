/*
 * Builds the settings screen: agreement and privacy rows, logout, password change, about page and
 * cache clearing. Before any agreement or privacy row opens its web view, it asks the server for
 * the privacy page address. initView, called from onCreate, wires every click handler. The
 * agreement and privacy handlers all go through getH5, which stores the returned address in
 * secureUrl and only then runs the caller's callback to start BannerWVActivity. The clear-data
 * handler asks AppSizeUtils for the app's size and then shows a confirm dialog, and isShow keeps a
 * second copy of that dialog from opening.
 */
package com.velratro.tmc.personalcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View

import com.velratro.tmc.BuildConfig
import com.velratro.tmc.MyApplication
import com.velratro.tmc.R
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.common.BannerWVActivity
import com.velratro.tmc.common.LoginActivity
import com.velratro.tmc.net.RxObserver
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.personalcenter.activity.AboutActivity
import com.velratro.tmc.personalcenter.activity.updatePassword.UpdatePasswordActivity
import com.velratro.tmc.utils.AppCleanUtil
import com.velratro.tmc.utils.AppSizeUtils
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.Url
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.blankj.CleanUtils
import com.velratro.tmc.views.dialog.DialogTaxiFragment

import cn.jpush.android.api.JPushInterface

import kotlinx.android.synthetic.main.activity_settings.*

import net.my.lib.ui.data.LUserInfoUtils

class SettingsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before initView runs, because the click handlers and getH5 read it.
     */
    private lateinit var context: Context
    /**
     * Empty until getH5 succeeds with data, then replaced by each later successful request.
     */
    var secureUrl: String? = ""

    /**
     * Lets getH5 delay the caller's action until the request succeeds with non-null data.
     */
    interface CallBack {
        fun callBack()
    }

    /**
     * Set when the clear-data dialog is shown and cleared by either dialog button, so the next tap
     * can open it again.
     */
    var isShow = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        context=this
        initView()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }


    private fun initView() {
        if (BuildConfig.IS_OPPO) {
            persional.visibility= View.VISIBLE
            yinsi.visibility= View.VISIBLE
            persional_fragment_yinsi.visibility= View.GONE
        } else {
            persional.visibility= View.GONE
            yinsi.visibility= View.GONE
            persional_fragment_yinsi.visibility= View.VISIBLE
        }

        //OPPO渠道包中用户协议和隐私政策分两条入口，其他渠道合为一条。
        persional.setOnClickListener {
            getH5(object : CallBack {
                override fun callBack() {
                    val intent = Intent(context, BannerWVActivity::class.java)
                    // The page extra is added only once secureUrl is non-empty, but the address
                    // itself comes from Url.page with a fixed path, not from secureUrl.
                    if (!TextUtils.isEmpty(secureUrl)) {
                        intent.putExtra("imgUrl", Url.page("https://h5.travel-portal.example/Apply/userAgreement"))
                    }
                    intent.putExtra("imgTitle", "用户协议")
                    context?.startActivity(intent)
                }
            })

        }
        yinsi.setOnClickListener {
            getH5(object : CallBack {
                override fun callBack() {
                    val intent = Intent(context, BannerWVActivity::class.java)
                    if (!TextUtils.isEmpty(secureUrl)) {
                        intent.putExtra("imgUrl", Url.page("https://h5.travel-portal.example/Apply/privacyPolicy"))
                    }
                    intent.putExtra("imgTitle", "隐私政策")
                    context?.startActivity(intent)
                }
            })
        }
        persional_fragment_yinsi.setOnClickListener {

            getH5(object : CallBack {
                override fun callBack() {
                    val intent = Intent(context, BannerWVActivity::class.java)
                    if (!TextUtils.isEmpty(secureUrl)) {
                        // In the combined row, the fetched secureUrl itself is the page address,
                        // and the title names both the privacy policy and the user agreement.
                        intent.putExtra("imgUrl", secureUrl)
                    }
                    intent.putExtra("imgTitle", "隐私政策及用户协议")
                    context?.startActivity(intent)
                }
            })
        }

        persional_fragment_exit.setOnClickListener {
            val intent = intent
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Auto-login is switched off first. The stored binding account and password are
            // removed only when both are non-empty.
            SPUtils.put(this, "com.velratro.tmc.autologin", false)
            val bindingaccount = SPUtils.get(this, "bindingaccount", "") as String
            val bindingpsw = SPUtils.get(this, "bindingpsw", "") as String
            if (!TextUtils.isEmpty(bindingaccount) && !TextUtils.isEmpty(bindingpsw)) {
                SPUtils.remove(this, "bindingaccount")
                SPUtils.remove(this, "bindingpsw")
            }
            // Push is stopped only in the success callback. The finish and login start below run
            // without waiting for it.
            LUserInfoUtils.logout(this, object : LUserInfoUtils.LogoutCallback {
                override fun onSuccess() {
                    JPushInterface.stopPush(context)
                }
            })
            finish()
            val intentLogin = Intent(this, LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts login in a fresh task and drops the
            // existing activities, so Back cannot return to settings.
            intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intentLogin)
        }
        persional_fragment_update_psw.setOnClickListener {
            Utils.startAct(UpdatePasswordActivity::class.java)
        }
        persional_fragment_about_us.setOnClickListener {
            Utils.startAct(AboutActivity::class.java)
        }

        persional_fragment_clear_data.setOnClickListener {
            // The listener is registered before init starts the size query with the application
            // context. The dialog appears only when backData is delivered.
            AppSizeUtils.getInstance().setDatasListent (object : AppSizeUtils.OnBackListent {
                override fun backData(f_version_size: Long, f_cache_size: Long, f_databaseSize: Long) {
                    // Only version and cache bytes are counted, using whole-megabyte integer
                    // division. For example, 3,145,728 + 1,048,576 = 4,194,304 bytes shows 4, and
                    // any total below 1,048,576 shows 0. The database size is not included.
                    val aLong = (f_version_size + f_cache_size) / 1024 / 1024
                    if (!isShow) {
                        isShow = true

                        // The secondary button only clears isShow. The confirm listener does the
                        // cleaning. Both are attached before show.
                        DialogTaxiFragment.Builder().setDialogTitle("提示").setNewContents(arrayListOf("将清除", aLong.toString() + " MB", "缓存的图片和预留的信息")).setDialogConfirmText("确认清除").setDialogQita("暂不清除").setDialogAnimationType(1).setDialogGravity(0).build().setQitaListener(object : DialogTaxiFragment.OnViewsClickListener {
                            override fun onConfirmListener() {
                                isShow = false
                            }
                        }).setViewsClickListener(object : DialogTaxiFragment.OnViewsClickListener {
                            override fun onConfirmListener() {
                                //清空缓存
                                AppCleanUtil.cleanApplicationData(this@SettingsActivity)
                                CleanUtils.cleanInternalCache()
                                CleanUtils.cleanExternalCache()
                                CleanUtils.cleanInternalDbs()
                                CleanUtils.cleanInternalFiles()
                                CleanUtils.cleanInternalSp()
                                Utils.toast("清除缓存成功")
                                isShow = false
                            }
                        }).show(supportFragmentManager, "policyDialog")
                    }

                }
            }).init(Utils.getContext())
        }

    }

    fun getH5(callBack: CallBack) {

        // The parameter map stays empty, so the JSON that is signed and sent carries no fields.
        val map = LinkedHashMap<String, Any>()
        val json = AppUtils.getJson(map)
        // The body is signed with CommonRequestParams.getSign and sent together with the global
        // logged key under the loginRequestUrl tag.
        val observable = RxRetrofitManager.getInstance().setTag("loginRequestUrl").apiService.commonApply(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey).compose(RxTransformer.transformer())
        observable.subscribe(object : RxObserver<BaseResponseBean<*>>(context, true) {
            override fun onSuccess(response: BaseResponseBean<*>) {
                if (response.data != null) {
                    // The data is cast to a map, and its "secure" entry may be null. The callback
                    // runs either way, which is why each callback checks secureUrl with isEmpty.
                    secureUrl = (response.data as Map<*, *>)["secure"] as String?
                    callBack.callBack()

                }
            }

            override fun onFailed(response: BaseResponseBean<*>) {

            }
        })

    }


}
