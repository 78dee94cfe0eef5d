/*
 * Collects an international flight requirement (departure and arrival city, outbound and return
 * dates, contact name and phone, optional passport number and date, a required description) and
 * posts it as a PlaneXuQiuDanBean. setViews formats start_date and back_date, so initData must
 * have filled them first. Dates are picked in two rounds through CldActivity: wfFlag decides
 * whether a returned date is the outbound or the return date, and the outbound result reopens the
 * picker at once. Submit stays disabled until the five required text fields are non-blank, and
 * submitCreate repeats those checks with a toast for each failure.
 */
package com.velratro.tmc.plane.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.NestedScrollView
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.common.CldActivity
import com.velratro.tmc.contract.BannerType
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterSheetListActivity
import com.velratro.tmc.plane.bean.PlaneXuQiuDanBean
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.DialogUtil
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.views.MyDialog
import com.velratro.tmc.views.MyEdittext
import com.velratro.tmc.views.bannerx.BannerXFragment
import com.iolll.telvobex.kt.getTextWatcher

import java.util.regex.Pattern

class PlaneInternationalSheetActivity : BaseActivity(), View.OnClickListener {

    private lateinit var ivBack: ImageView
    private lateinit var etStartCityName: EditText
    private lateinit var etEndCityName: EditText
    private lateinit var etUserName: MyEdittext
    private lateinit var tvStartTime: TextView
    private lateinit var tvBackTime: TextView
    private lateinit var etHuZhaoTime: MyEdittext
    private lateinit var etHuZhaoNum: MyEdittext
    private lateinit var etContent: EditText
    private lateinit var llSubmit: LinearLayout
    private lateinit var titleTv: TextView
    /**
     * Step of the two-round date pick: 0 means the next picker result is the outbound date, and
     * any other value means it is the return date. onActivityResult flips it between 0 and 1.
     */
    private var wfFlag = 0
    /**
     * Both dates are strings compared in onActivityResult with the "yyyy-MM-dd" pattern. initData
     * replaces these empty defaults.
     */
    private var start_date: String? = ""
    private var back_date: String? = ""
    private var bean: PlaneXuQiuDanBean? = null

    private lateinit var etPhone: MyEdittext
    private lateinit var tvStartDay: TextView
    private lateinit var tvBackDay: TextView
    private lateinit var rlBg: ConstraintLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var rlTime: RelativeLayout

    override fun getLayoutId(): Int =
        R.layout.activity_plane_international_sheet

    /**
     * The outbound date defaults to tomorrow. The return date is computed from start_date as the
     * day after it.
     */
    override fun initData() {
        start_date = TimeUtils.getTomorrow()
        back_date = TimeUtils.getTomorrow(start_date)

    }


    /**
     * Binds the views and registers this activity as the click handler for back, the date row and
     * submit. The banner fragment is placed into banner_interneed_layout, whose height setViews
     * later measures.
     */
    override fun initView() {
        ivBack = findViewById(R.id.nav_tv_lift)
        etUserName = findViewById(R.id.user_phone)
        etPhone = findViewById(R.id.user_name)
        etHuZhaoNum = findViewById(R.id.plane_international_huzhao_et)
        etHuZhaoTime = findViewById(R.id.plane_international_huzhao_time_et)
        etStartCityName = findViewById(R.id.plane_international_from)
        etEndCityName = findViewById(R.id.plane_international_to)
        etContent = findViewById(R.id.remark)
        rlTime = findViewById(R.id.plane_international_date_rl)
        tvStartTime = findViewById(R.id.plane_international_inDate_tv)
        tvStartDay = findViewById(R.id.plane_international_inDay_tv)
        tvBackTime = findViewById(R.id.plane_international_outDate_tv)
        tvBackDay = findViewById(R.id.plane_international_outDay_tv)
        llSubmit = findViewById(R.id.mainproess_tv)
        scrollView = findViewById(R.id.scrollView)
        titleTv = findViewById(R.id.nav_tv_title)
        rlBg = findViewById(R.id.nav_rl_root)
        ivBack.setOnClickListener(this)
        rlTime.setOnClickListener(this)
        llSubmit.setOnClickListener(this)
        replaceFragment(R.id.banner_interneed_layout, BannerXFragment.newInstance(BannerType.interneed), "banner")
    }

    /**
     * Scroll distance over which the title bar goes from transparent to opaque. It stays 0 until
     * the first global layout measures the banner.
     */
    var mHeight = 0
    /**
     * Prefills the contact name and phone from the UserBean stored in SpUtil, falling back to
     * blank when none is stored. It also shows both default dates with their weekday labels.
     */
    override fun setViews() {
        val userBean = SpUtil.getObject(context, UserBean::class.java)
        etUserName.setText(userBean?.name ?: "")
        etPhone.setText(userBean?.mobile ?: "")
        tvStartTime.text = TimeUtils.get(start_date, "MM月dd日")
        tvBackTime.text = TimeUtils.get(back_date, "MM月dd日")
        tvStartDay.text = TimeUtils.getTomorrowWeekDay(start_date)
        tvBackDay.text = TimeUtils.getTomorrowWeekDay(back_date)
        val banner_interneed_layout = findViewById<View>(R.id.banner_interneed_layout)
        banner_interneed_layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val banner_interneed_layout = findViewById<View>(R.id.banner_interneed_layout)
                // Removed on its first call so mHeight is computed once, after the banner has a
                // real height.
                banner_interneed_layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = banner_interneed_layout.height
                // Banner height minus title bar height, e.g. 600 − 150 = 450. The bar is fully
                // opaque once the banner's lower edge reaches it.
                mHeight = height - rlBg.height
                // The scroll listener is only attached on API 23 and above, so on older devices
                // the bar keeps its existing background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Title bar fades in while the banner scrolls out of view
                    scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                        if (scrollY <= 0) {
                            rlBg.setBackgroundColor(Color.argb(0, 62, 59, 107))
                        } else if (scrollY > 0 && scrollY < mHeight) {
                            // With mHeight 450 and scrollY 225, scale is 0.5 and alpha is 127.5,
                            // truncated to 127, so the bar is half-transparent white.
                            val scale = scrollY.toFloat() / mHeight
                            val alpha = 255 * scale
                            if ("" == "FLT_ADMIN") {
                                rlBg.setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
                            } else {
                                rlBg.setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
                            }
                        } else {
                            rlBg.setBackgroundColor(Color.argb(0xff, 255, 255, 255))
                        }
                    })
                }
            }
        })
        // Set once before any typing so that prefilled contact fields count. The watcher below
        // re-evaluates after each edit of the five required fields.
        llSubmit.isEnabled = checkCanSubmit()
        // The passport fields get no watcher because checkCanSubmit ignores them.
        val watcher: TextWatcher = getTextWatcher {
            llSubmit.isEnabled = checkCanSubmit()
        }
        etStartCityName.addTextChangedListener(watcher)
        etUserName.addTextChangedListener(watcher)
        etEndCityName.addTextChangedListener(watcher)
        etPhone.addTextChangedListener(watcher)
        etContent.addTextChangedListener(watcher)
    }

    /**
     * The three ids match the views whose listeners initView registers.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.nav_tv_lift -> finish()
            R.id.mainproess_tv -> submitCreate()
            R.id.plane_international_date_rl -> selectDate()
        }
    }

    /**
     * Returns false if any required field is empty after trimming characters up to space, which
     * covers spaces and control characters. It does not compare the two cities; submitCreate does
     * that.
     */
    private fun checkCanSubmit(): Boolean {
        if (etStartCityName.text.toString().trim { it <= ' ' }.isEmpty()) return false
        if (etEndCityName.text.toString().trim { it <= ' ' }.isEmpty()) return false
        if (etUserName.text!!.toString().trim { it <= ' ' }.isEmpty()) return false
        if (etPhone.text!!.toString().trim { it <= ' ' }.isEmpty()) return false
        if (etContent.text.toString().trim { it <= ' ' }.isEmpty()) return false
        return true
    }

    private fun submitCreate() {
        if (etStartCityName.text.toString().trim { it <= ' ' }.isEmpty()) {
            ToastUtils.showTextToast(Utils.getString(R.string.plane_after_please_fill_out_the_depaeture_city))
            return
        }
        if (etEndCityName.text.toString().trim { it <= ' ' }.isEmpty()) {
            ToastUtils.showTextToast(Utils.getString(R.string.plane_after_please_fill_in_the_city))
            return
        }
        // Compared after trimming, so "A " and "A" count as the same city. The comparison is
        // case-sensitive.
        if (etStartCityName.text.toString().trim { it <= ' ' } == etEndCityName.text.toString().trim { it <= ' ' }) {
            ToastUtils.showTextToast(Utils.getString(R.string.plane_after_start_city_not_the_same_arrive_city))
            return
        }
        if (etUserName.text!!.toString().trim { it <= ' ' }.isEmpty()) {
            ToastUtils.showTextToast(Utils.getString(R.string.plane_after_please_fill_in_the_contact))
            return
        }
        // tel is reused as the submitted mobile, so the trimmed value is what gets sent.
        val tel = etPhone.text!!.toString().trim { it <= ' ' }
        if (tel.isEmpty() || !Pattern.matches(Regex("""([\s\S]*)""").pattern, tel)) {
            ToastUtils.showTextToast((if (tel.isEmpty()) "请填写联系人电话" else Utils.getString(R.string.plane_after_please_fill_in_a_reasonable_cell_phone)))
            return
        }
        if (etContent.text.toString().trim { it <= ' ' }.isEmpty()) {
            ToastUtils.showTextToast(Utils.getString(R.string.plane_after_please_write_the_requirement_description_frist))
            return
        }
        // Read again here rather than reusing the copy from setViews. The !! on id and companyid
        // below throws if no user is stored.
        val userBean = SpUtil.getObject(context, UserBean::class.java)
        this.bean = PlaneXuQiuDanBean()
        bean!!.orgname = etStartCityName.text.toString().trim { it <= ' ' }
        bean!!.arrivename = etEndCityName.text.toString().trim { it <= ' ' }
        bean!!.fromday = start_date
        bean!!.arriveday = back_date
        bean!!.linkman = etUserName.text!!.toString().trim { it <= ' ' }
        bean!!.mobile = tel
        val huZhao = etHuZhaoNum.text!!.toString().trim { it <= ' ' }
        // Optional passport fields are sent as blank strings when left empty.
        bean!!.passport = if (huZhao.isNotEmpty()) huZhao else ""
        val huZhaoTime = etHuZhaoTime.text!!.toString().trim { it <= ' ' }
        bean!!.passportdate = if (huZhaoTime.isNotEmpty()) huZhaoTime else ""
        bean!!.remark = etContent.text.toString().trim { it <= ' ' }
        // City codes are sent blank, so only the typed city names identify the route.
        bean!!.orgcode = ""
        bean!!.arrivecode = ""
        bean!!.loginuserid = userBean!!.id.toString()
        bean!!.cid = userBean!!.companyid.toString()
        bean!!.orderFrom = "3"
        // The bean is serialized to JSON by AppUtils.getJson and posted. The handler's bean
        // parameter shadows the field of the same name.
        RetrofitUtil.getCreateXuqiudan(context, AppUtils.getJson(bean), null, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, status: Int, msg: String, json: Any): Boolean {
                // Only status 200 shows the confirmation. Other statuses and failures show nothing
                // from this class.
                if (status == 200) {
                    val dialog = DialogUtil.showDialog(context, Utils.getString(R.string.base_dialog_title), "", Utils.getString(R.string.base_dialog_know),
                            Utils.getString(R.string.plane_after_dialog_info_submission_of_order_feedback),
                            object : MyDialog.OnButtonClickListener {
                                override fun onRightClick() {
                                    val intent = Intent(this@PlaneInternationalSheetActivity, PlaneInterSheetListActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }

                                override fun onLeftClick() {

                                }
                            })
                    // The dialog cannot be dismissed by back or by an outside touch, so the user
                    // must press a button. The right button opens PlaneInterSheetListActivity and
                    // closes this form; the left does nothing.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false)
                }

                return false
            }

            override fun onFailed(t: Throwable): Boolean {

                return false
            }
        })
    }


    // 点击的时间
    private fun selectDate() {

        // The first round passes today as the picker's first-day extra. The second round passes
        // the chosen outbound date instead.
        val date = when (wfFlag) {
            0 -> TimeUtils.getToday()
            else -> start_date!!
        }
        startToSelectDateAgain(date)
    }

    /**
     * Launches CldActivity in single-date mode with request code 88, which onActivityResult
     * checks. The label and the toast text both switch on wfFlag.
     */
    private fun startToSelectDateAgain(date: String) {
        val intent = Intent(context, CldActivity::class.java)
        intent.putExtra("KEY_FIRST_TAG", Utils.getString(
                when (wfFlag) {
                    0 -> R.string.plane_query_to_toast
                    else -> R.string.plane_query_back_toast
                }))
        intent.putExtra("KEY_ISSINGLE", true)
        intent.putExtra("KEY_INTERVAL_DAY_FIRST", date)
        startActivityForResult(intent, 88)
        ToastUtils.showTextToast(Utils.getString(when (wfFlag) {
            0 -> R.string.plane_query_todate_toast
            else -> R.string.plane_query_backdate_toast
        }))
    }


    /**
     * Refreshes only the return labels. onActivityResult calls it after changing back_date.
     */
    private fun setBackDate() {
        tvBackTime.text = TimeUtils.getMMdd(back_date)
        tvBackDay.text = TimeUtils.getTomorrowWeekDay(back_date)
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 9 for request 88 is treated as a picked date. Any other combination
        // leaves the dates and wfFlag unchanged.
        if (resultCode == 9 &&
                requestCode == 88) {
            when (wfFlag) {
                0 -> {
                    start_date = data!!.getStringExtra("KEY_RESULT_FIRST")
                    tvStartTime.text = TimeUtils.getMMdd(start_date)
                    tvStartDay.text = TimeUtils.getTomorrowWeekDay(start_date)
                    // If the new outbound date lies after the current return date, the return is
                    // moved to the same day. For example, moving the outbound three days past the
                    // return makes both dates equal.
                    if (TimeUtils.getTimeStamp(start_date, "yyyy-MM-dd") > TimeUtils.getTimeStamp(back_date, "yyyy-MM-dd")) {
                        back_date = start_date
                        setBackDate()
                    }
                    // Switches to the return round and reopens the picker immediately, so one tap
                    // on the date row yields both dates.
                    wfFlag = 1
                    startToSelectDateAgain(start_date!!)
                }
                else -> {
                    // The return result resets wfFlag to 0, so the next tap on the date row starts
                    // again with the outbound date.
                    back_date = data!!.getStringExtra("KEY_RESULT_FIRST")
                    setBackDate()
                    wfFlag = 0
                }
            }
        }
    }


}
