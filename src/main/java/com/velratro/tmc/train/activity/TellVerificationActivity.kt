/*
 * Shows the phone-number check that one passenger must complete with 12306 before train tickets
 * can be booked. The passenger UserBean arrives as an intent extra, and initData stores it and at
 * once calls refreshPsg, which asks DataManager.trainPassVerify for this passenger's captcha and
 * verification states. The returned captcha is kept in msgCode and shared by the code display, the
 * SMS button and the share dialog, so until a reply fills it those send an empty code. The buttons
 * re-run the request, open an SMS to 12306 with the captcha, or send instructions to the passenger
 * by WeChat or SMS.
 */
package com.velratro.tmc.train.activity

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import com.velratro.tmc.MyApplication
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.SpanUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.views.dialog.BottomShareDialogFragment
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_tell_verification.*

class TellVerificationActivity : BaseActivity() {

    // Passenger being verified, read from the intent in initData; as a lateinit property, any
    // access before that throws UninitializedPropertyAccessException.
    lateinit var user: UserBean
    // Captcha from the latest matching verification reply; it stays empty until one arrives, and
    // becomes empty again if a reply carries a null captcha.
    var msgCode = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_tell_verification
    }

    override fun initData() {
        // The extra key is the UserBean class name, the same key lunch writes; a missing extra
        // fails this non-null cast with an exception.
        user = intent.getSerializableExtra(UserBean::class.java!!.getName()) as UserBean
        refreshPsg()
    }

    override fun initView() {

    }

    override fun setViews() {
        // Both refresh buttons run refreshPsg, fetching a fresh captcha and status for the same
        // passenger.
        refreshSMSBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                refreshPsg()
            }
        })
        refreshBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                refreshPsg()
            }
        })

        selfSendBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to 12306,
                // prefilled with the current msgCode, so the code is sent from this device.
                val smsIntent = Intent(Intent.ACTION_SENDTO)
                smsIntent.setData(Uri.parse("smsto:12306"))
                smsIntent.putExtra("sms_body", msgCode)
                context.startActivity(smsIntent)
            }
        })

        otherSendBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The share sheet offers two targets: the WeChat entry shares getCpMsg text, and
                // the other entry opens an SMS to the passenger with the same text.
                BottomShareDialogFragment.Builder()
                    .setTitle("发送信息给好友")
                    .setRightImageId(R.drawable.sms)
                    .setRightTitle("信息")
                    .setLeftImageId(R.drawable.wx)
                    .setLeftTitle("微信好友")
                    .setDialogGravity(1)
                    .setDialogAnimationType(0)
                    .build()
                    .setViewsClickListener(object : BottomShareDialogFragment.OnViewsClickListener {
                        override fun onShareWXFriend() {
                            // Sharing only goes ahead when WeChat is installed; otherwise the tap
                            // does nothing and shows no message.
                            if (UMShareAPI.get(this@TellVerificationActivity).isInstall(this@TellVerificationActivity, SHARE_MEDIA.WEIXIN)) {
                                ShareAction(this@TellVerificationActivity).setPlatform(SHARE_MEDIA.WEIXIN).withText(getCpMsg()).share()
                            }
                        }

                        // Opens an SMS composer addressed to the passenger's own mobile, with
                        // getCpMsg as the body.
                        override fun onShareWXCircle() {
                            val smsIntent = Intent(Intent.ACTION_SENDTO)
                            smsIntent.setData(Uri.parse("smsto:" + user.mobile))
                            smsIntent.putExtra("sms_body", getCpMsg())
                            context.startActivity(smsIntent)
                        }
                    }).show(supportFragmentManager, "bottomShareDialog")
            }
        })
        // Tells the booker to ask the passenger to send the code from the highlighted mobile
        // number to 12306 within 30 minutes.
        infoTv.setText(
            SpanUtils().append("请您通知" + user.name + "," + "使用手机号 ")
                .append(user.mobile)
                .setForegroundColor(Utils.getColor("#333563"))
                .setBold()
                .append("在30分钟内向")
                .append(" 12306 ")
                .setForegroundColor(Utils.getColor("#333563"))
                .setBold()
                .append("发送下方短信验证码完成核验")
                .create()
        )

    }

    // Message for the passenger that names the logged-in user from DataManager.getUser as the
    // booker and includes the passenger's mobile and msgCode; before any reply the brackets are
    // empty.
    fun getCpMsg(): String {
        return "${DataManager.getUser().name} 正在帮你订火车票，需要你的手机号  ${user.mobile} 发送验证码至12306完成手机号核验，验证码为 【${msgCode}】，须在30分钟内完成，核验成功后才可订票。【出行助手】"
    }

    // Short styled line shown in smsTv, built from user.mobile and msgCode, so it must be rebuilt
    // each time msgCode changes, as refreshPsg does.
    fun getMsg(): SpannableStringBuilder {
        return SpanUtils().append("使用手机号")
            .append(user.mobile)
            .setForegroundColor(Utils.getColor("#333563"))
            .setBold()
            .append("发送")
            .append(msgCode)
            .setForegroundColor(Utils.getColor("#333563"))
            .setBold()
            .append("至12306")
            .create()

    }

    // Shows the progress dialog, sends a one-element list holding this passenger, and applies the
    // matching result; the dialog is hidden in onError or onComplete.
    fun refreshPsg() {
        MyApplication.getApplication().startProgressDialog(context, false, "")
        val list = arrayListOf<UserBean>()
        list.add(user)
        DataManager.trainPassVerify(list).subscribe(object : Observer<BaseResponseBean<ArrayList<VerifyBean?>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(verifyListBaseResponseBean: BaseResponseBean<ArrayList<VerifyBean?>>) {
                // A relogin status hands the message to AppUtils.cxdl and leaves every view
                // unchanged.
                if (verifyListBaseResponseBean.status == RxTransformer.STATUS_RELOGIN) {
                    AppUtils.cxdl(context, verifyListBaseResponseBean.msg, verifyListBaseResponseBean.andDedicatedResult)
                } else {

                    if (verifyListBaseResponseBean.data != null) {
                        for (bean in verifyListBaseResponseBean.data) {
                            // Results are matched by empId against user.id; null entries fail the
                            // safe call and are skipped, and only the first match is applied
                            // before the loop stops.
                            if (bean?.empId == user.id) {
                                // Each flag is true only when its field equals "succeed"; any
                                // other value sets it false.
                                user.setVerification(bean!!.status.equals("succeed"))
                                user.setTellVerification(bean!!.mobileStatus.equals("succeed"))
                                msgCode = bean!!.captcha ?: ""
                                vCodeTv.setText(msgCode)
                                smsTv.setText(getMsg())
                                break
                            }
                        }
                    }

                    // Runs even when data is null or nothing matched, in which case it shows the
                    // passenger's previous isTellVerification flag.
                    tellVerifTv.setText(if (user.isTellVerification) "已通过" else "待核验")
                    tellVerifTv.setTextColor(Utils.getColor(if (user.isTellVerification) "#1591CF" else "#d10773"))
                }
            }

            // On error the views keep their previous values; only a log line is written and the
            // dialog is hidden.
            override fun onError(e: Throwable) {
                Log.e("ttt", "onError: " + e)
                MyApplication.getApplication().stopProgressDialog()
            }

            override fun onComplete() {
                MyApplication.getApplication().stopProgressDialog()
            }
        })
    }

    companion object {

        private val resultCode = 2233

        /**
         * Starts the screen for a result, putting the passenger under the class-name key that
         * initData reads; requestCode comes from the caller.
         */
        fun lunch(context: BaseActivity, user: UserBean, requestCode: Int) {
            val it = Intent(context, TellVerificationActivity::class.java)
            it.putExtra(UserBean::class.java.getName(), user)
            context.startActivityForResult(it, requestCode)
        }

        fun getResultCode(): Int {
            return resultCode
        }
    }
}
