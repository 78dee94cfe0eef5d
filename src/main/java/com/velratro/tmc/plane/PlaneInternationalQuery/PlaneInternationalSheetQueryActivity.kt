/*
 * Collects an international flight inquiry and submits it through
 * DataManager.submitAirInquiryCreate. Three tabs (one-way, round trip, multi-leg) each show their
 * own RoutesFragment, and switchFragment records the chosen tab in selectIndex. submit later uses
 * selectIndex to pick both the voyage code and the fragment whose routes are sent. Cabin class
 * comes from a bottom dialog, passengers come from PlaneInterNationalPSGFragment, and the contact
 * fields are prefilled from the logged-in user. A scroll listener fades the header from
 * transparent to white as the banner scrolls out of view.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.graphics.Color
import android.os.Build
import android.support.constraint.ConstraintSet
import android.support.v4.app.Fragment
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewTreeObserver

import com.velratro.tmc.R
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.base.mvp.MvpActivity
import com.velratro.tmc.base.mvp.Presenter
import com.velratro.tmc.common.dialog.IdCardType
import com.velratro.tmc.common.dialog.IdCardTypeViewBinder
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle
import com.velratro.tmc.contract.BannerType
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.velratro.tmc.views.bannerx.BannerXFragment
import com.velratro.tmc.views.dialog.PlaneMulitColorDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.iolll.telvobex.kt.isEmptyIO

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_plane_international_query_layout.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Takes no presenters. All its logic lives in view listeners and submit, which reads fragment and
 * field state only at the moment of submission.
 */
class PlaneInternationalSheetQueryActivity : MvpActivity<PlaneInternationalContrast.V>() {
    private var psgFragment: PlaneInterNationalPSGFragment? = null
    /**
     * Tab index: 0 is one-way, 1 is round trip, 2 is multi-leg. It starts at 0, so submitting
     * without touching a tab sends "ow" with list[0]'s routes.
     */
    private var selectIndex: Int = 0
    /**
     * Indexed by selectIndex and filled in initData. The same three instances are reused on every
     * tab switch, so submit asks the instance for the current tab.
     */
    private var list = java.util.ArrayList<RoutesFragment>()
    private var psgAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private var psgItems: Items = Items()
    /**
     * Rebuilt by createDialog on every cabin-class tap rather than kept from the previous tap.
     */
    var dialog: RecyclerBottomDialogNoTitle<*>? = null
    /**
     * Default cabin choice. Its key "3" becomes freightSpace 3 in submit unless the user picks
     * another option.
     */
    var cangwei = IdCardType("3", "舱位不限")
    override fun getData() {

    }

    /**
     * Creates the route fragments with arguments 0, 1 and 2 in tab order; initView reads list[0],
     * so these must exist before it runs. The contact fields are only prefilled and stay editable.
     */
    override fun initData() {
        list.add(RoutesFragment.newInstance(0))
        list.add(RoutesFragment.newInstance(1))
        list.add(RoutesFragment.newInstance(2))
        plane_international_persion_et.setText(DataManager.getUser().name)
        plane_international_phone_et.setText(DataManager.getUser().mobile)
        plane_international_email_et.setText(DataManager.getUser().email)
    }

    override fun initView() {
        super.initView()
        plane_international_back.setOnClickListener { finish() }
        // Captures the tab layout's current constraints so that switchFragment can change just the
        // indicator's bias and reapply the rest unchanged.
        constraintSet!!.clone(tabConstraintLayout)
        replaceFragment(R.id.banner_interneed_layout, BannerXFragment.newInstance(BannerType.interneed), "banner")
        psgFragment = PlaneInterNationalPSGFragment.newInstance()
        replaceFragment(R.id.psg_fragment_layout, psgFragment!!, "psg")
        // Each tap creates a fresh dialog, refills the shared typeItems with the five cabin
        // options and registers the binder. Choosing an item stores it in cangwei, updates the
        // label and closes the dialog.
        plane_home_cangwei.setOnClickListener {
            createDialog()
            typeItems.clear()
            typeItems.addAll(arrayListOf(IdCardType("0", "头等"), IdCardType("1", "公务"), IdCardType("2", "经济"), IdCardType("3", "舱位不限"), IdCardType("4", "高端经济舱")))
            dialog!!.setItems(typeItems)
            dialog!!.adapter.register(IdCardType::class.java, IdCardTypeViewBinder(object : OnItemClick<IdCardType>() {
                override fun onClick(idCardType: IdCardType) {
                    cangwei = idCardType
                    plane_home_cangwei_tv.setText(cangwei.name)
                    dialog!!.dismiss()
                }

            }))
            dialog!!.showDialog()
        }
        // The banner and header heights are zero until layout. The listener therefore waits for
        // the first global layout and removes itself so the setup runs only once.
        banner_interneed_layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                banner_interneed_layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The fade distance is the banner height minus the header height; for example, a
                // 600 px banner and a 150 px header give 450.
                mHeight = banner_interneed_layout.height - rlBg!!.height
                // View.setOnScrollChangeListener needs API 23. On older devices the header keeps
                // its initial background.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                        override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                            if (scrollY <= 0) {
                                rlBg.setBackgroundColor(Color.argb(0, 62, 59, 107))
                            } else if (scrollY > 0 && scrollY < mHeight) {
                                // Alpha grows linearly with scroll. With scrollY 225 and mHeight
                                // 450, percentage is 0.5, which gives 127.5 and then alpha 127
                                // after toInt.
                                var percentage = scrollY.toFloat() / mHeight
                                var `val` = percentage * 255
                                if ("" == "FLT_ADMIN")
                                    rlBg.setBackgroundColor(Color.argb(`val`.toInt(), 255, 255, 255))
                                else
                                    rlBg.setBackgroundColor(Color.argb(`val`.toInt(), 255, 255, 255))
                            } else {
                                // At or past mHeight the header stays fully opaque white.
                                rlBg.setBackgroundColor(Color.argb(255, 255, 255, 255))
                            }
                        }
                    })
                }
            }
        })
        // Opens on the one-way tab so that a route fragment and the indicator are shown before any
        // click.
        addFragment(list[0])
        switchFragment(0)
    }

    /**
     * Stays 0 until the banner's first layout sets it.
     */
    var mHeight: Int = 0

    override fun initListener() {
        super.initListener()
        // The picker writes yyyy-MM-dd into the label, and submit reads that text back verbatim as
        // closingDate.
        plane_international_closing_date_tv.setOnClickListener {
            getTime(object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    plane_international_closing_date_tv.text = TimeUtils.date2Format(date, "yyyy-MM-dd")
                }
            })
        }
        plane_international_submit_ll.setOnClickListener { view -> submit() }
        // Each tab button swaps in its own fragment and then updates selectIndex and the indicator
        // through switchFragment.
        plane_home_single_rb.setOnClickListener { view ->
            addFragment(list[0])
            switchFragment(0)
        }
        plane_home_wf_rb.setOnClickListener(View.OnClickListener { view ->
            addFragment(list[1])
            switchFragment(1)
        })
        plane_home_duo_rb.setOnClickListener(View.OnClickListener { view ->
            addFragment(list[2])
            switchFragment(2)
        })
    }

    override fun createPresenter(): java.util.ArrayList<out Presenter<PlaneInternationalContrast.V>> {
        return java.util.ArrayList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plane_international_query_layout
    }

    /**
     * The picker's range starts at the current time, so earlier dates cannot be chosen. The
     * caller's listener receives the picked date.
     */
    fun getTime(listener: OnTimeSelectListener) {
        val startDate = Calendar.getInstance()
        startDate.time = Date()//系统当前时间
        val endDate = Calendar.getInstance()
        endDate.set(2222, 12, 31)

        val pvTime = TimePickerBuilder(context, listener)
            .setRangDate(startDate, endDate)
            .build()
        pvTime.show()
    }

    /**
     * Checks run in a fixed order: phone, name, each route leg, each passenger, then closing date.
     * The first failure shows a message and returns, so nothing is sent.
     */
    private fun submit() {
        if (!plane_international_phone_et.text.toString().isEmptyIO()) {
            if (!plane_international_persion_et.text.toString().isEmptyIO()) {
                val param = PlaneInterNationalCreateParam()
                // Maps the tab index to a voyage code; any other index also yields "ow".
                param.voyage = when (selectIndex) {
                    0 -> "ow"
                    1 -> "rt"
                    2 -> "dd"
                    else -> "ow"
                }
                param.loginuserid = DataManager.getUser().id.toString()
                param.cid = DataManager.getUser().companyid.toString()
                // Sends 1 when the direct-flight switch is on and 0 otherwise.
                param.isLine = if (isflydirectlytoSwitchButton.isChecked) {
                    1
                } else {
                    0
                }
                // forEach is inline, so each return inside the lambda leaves submit itself and not
                // just the current leg. Every leg needs both codes, and they must differ.
                list[selectIndex].getRoutes().forEach {
                    if (!it.arriveCode.isEmptyIO() && !it.departCode.isEmptyIO()) {
                        if (it.arriveCode == it.departCode) {
                            planeMulitColorDialog = PlaneMulitColorDialog.Builder()
                                .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                                .setNewContents("您选择了相同的出发城市和到达城市，请重新选择")
                                .setDialogConfirmText("我知道了")
                                .build()
                            planeMulitColorDialog?.setViewsClickListener(object : PlaneMulitColorDialog.OnViewsClickListener {
                                override fun onConfirmListener() {
                                    planeMulitColorDialog?.dismiss()
                                }
                            })
                            planeMulitColorDialog?.show(supportFragmentManager, "去程")
                            return
                        }
                    } else {
                        planeMulitColorDialog = PlaneMulitColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("请选择出发/到达城市，以便我们更好的为您预订")
                            .setDialogConfirmText("我知道了")
                            .build()
                        planeMulitColorDialog?.setViewsClickListener(object : PlaneMulitColorDialog.OnViewsClickListener {
                            override fun onConfirmListener() {
                                planeMulitColorDialog?.dismiss()
                            }
                        })
                        planeMulitColorDialog?.show(supportFragmentManager, "去程")
                        return
                    }
                }
                if (selectIndex == 2) {
                    val tempRoutes = list[selectIndex].getRoutes()
                    //第一程的反向副本，未加入行程
                    var tempRoute = Utils.deepCopy(list[selectIndex].getRoutes()[0], Route::class.java)
                    // Builds a copy of the first leg with its direction reversed. Departure takes
                    // the first leg's arrival city and time, and the arrival time is cleared. Safe
                    // calls are used because deepCopy returns a nullable value.
                    tempRoute?.departTimeStart = tempRoutes[0].arriveTimeStart
                    tempRoute?.arriveTimeStart = ""
                    tempRoute?.departCode = tempRoutes[0].arriveCode
                    tempRoute?.departName = tempRoutes[0].arriveName
                    tempRoute?.arriveCode = tempRoutes[0].departCode
                    tempRoute?.arriveName = tempRoutes[0].departName
                    param.routes = tempRoutes
                } else {
                    param.routes = list[selectIndex].getRoutes()
                }
                // Every key offered in the dialog is numeric, so toInt succeeds for any selection.
                param.freightSpace = cangwei.key?.toInt()
                // Passengers come from the passenger fragment; if it returns null, the
                // per-passenger checks below are skipped.
                param.passengers = psgFragment?.getDatas()
                val passengers = param.passengers
                if (passengers != null) {
                    // Each passenger must have a country, an ID type, an ID number and an ID
                    // validity, checked in that order. The first missing field toasts and aborts.
                    for (it in passengers) {
                        if (it.iDCountry.isEmptyIO()) {
                            Utils.toast("请选择出行人国籍")
                            return
                        }
                        if (it.iDType.isEmptyIO()) {
                            Utils.toast("请选择出行人证件")
                            return
                        }
                        println("it.getiDNumber() empty: " + it.iDNumber.isEmptyIO())
                        if (it.iDNumber.isEmptyIO()) {
                            Utils.toast("请输入出行人证件号")
                            return
                        }
                        if (it.iDValidity.isEmptyIO()) {
                            Utils.toast("请选择出行人证件有效期")
                            return
                        }
                    }
                }
                param.remark = plane_international_desc_et.text.toString()
                param.phone = plane_international_phone_et.text.toString()
                param.name = plane_international_persion_et.text.toString()
                param.email = plane_international_email_et.text.toString()
                // Trimming makes a whitespace-only label count as empty, but the untrimmed text is
                // what gets submitted.
                if (plane_international_closing_date_tv.text.toString().trim().isEmptyIO()) {
                    planeMulitColorDialog = PlaneMulitColorDialog.Builder()
                        .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                        .setNewContents("请选择询价单有效期")
                        .setDialogConfirmText("我知道了")
                        .build()
                    planeMulitColorDialog?.setViewsClickListener(object : PlaneMulitColorDialog.OnViewsClickListener {
                        override fun onConfirmListener() {
                            planeMulitColorDialog?.dismiss()
                        }
                    })
                    planeMulitColorDialog?.show(supportFragmentManager, "去程")
                    return
                }
                param.closingDate = plane_international_closing_date_tv.text.toString()
                DataManager.submitAirInquiryCreate(param).subscribe(object : Observer<BaseResponseBean<String>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // Relogin status is checked first and handed to AppUtils.cxdl. Status 200
                    // opens the result screen with data as a String, and any other status shows
                    // the server's message.
                    override fun onNext(t: BaseResponseBean<String>) {
                        if (t.status == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, t.msg, t.andDedicatedResult)
                            return
                        }
                        if (t.status == 200) {
                            SubmitResultActivity.lunchActivity((t.data as String), "", context)
                        } else {
                            Utils.toast(t.msg)
                        }
                    }

                    // Any network or stream error shows the same generic retry message.
                    override fun onError(e: Throwable) {
                        Utils.toast("请稍后再试")
                    }

                })
            } else {
                Utils.toast("请填写您的姓名和电话，以便我们可以及时联系您")
            }
        } else {
            Utils.toast("请填写您的姓名和电话，以便我们可以及时联系您")
        }
    }

    /**
     * Uses replace, so only one route fragment is attached to the container at a time. commit is
     * asynchronous, so the swap happens after this call returns.
     */
    private fun addFragment(fragment: Fragment) {
        this.supportFragmentManager.beginTransaction()
            .replace(R.id.routesFrameLayout, fragment).commit()
    }

    internal var constraintSet = ConstraintSet()
    var planeMulitColorDialog: PlaneMulitColorDialog? = null

    /**
     * Stores the index for submit and slides the indicator with a transition. A bias of 0.15, 0.5
     * or 0.85 places it under the first, second or third tab, and the selected tab's text is drawn
     * fake-bold.
     */
    fun switchFragment(index: Int) {
        selectIndex = index
        // TransitionManager.beginDelayedTransition needs API 19; below that, the indicator jumps
        // without animation.
        if (Build.VERSION.SDK_INT >= 19) {
            TransitionManager.beginDelayedTransition(tabConstraintLayout, AutoTransition())
        }
        constraintSet.setHorizontalBias(R.id.selectIndexSign, when (index) {
            0 -> 0.15f
            1 -> 0.5f
            2 -> 0.85f
            else -> 0.15f
        })
        // Applies the constraints cloned in initView, changed only by the new horizontal bias.
        constraintSet.applyTo(tabConstraintLayout)
        when (index) {
            1 -> {
                plane_home_single_rb.paint.isFakeBoldText = false
                plane_home_wf_rb.paint.isFakeBoldText = true
                plane_home_duo_rb.paint.isFakeBoldText = false
            }
            2 -> {
                plane_home_single_rb.paint.isFakeBoldText = false
                plane_home_wf_rb.paint.isFakeBoldText = false
                plane_home_duo_rb.paint.isFakeBoldText = true
            }
            else -> {
                plane_home_single_rb.paint.isFakeBoldText = true
                plane_home_wf_rb.paint.isFakeBoldText = false
                plane_home_duo_rb.paint.isFakeBoldText = false
            }
        }
        // Assigning each text again makes the views redraw, so the changed fake-bold flag shows at
        // once.
        plane_home_wf_rb.text = plane_home_wf_rb.text
        plane_home_single_rb.text = plane_home_single_rb.text
        plane_home_duo_rb.text = plane_home_duo_rb.text
    }

    var typeAdapter: MultiTypeAdapter = MultiTypeAdapter()
    var typeItems: Items = Items()

    /**
     * Each call builds a new transparent bottom dialog that shares typeItems and typeAdapter with
     * the previous ones, and the caller fills and shows it.
     */
    fun createDialog() {
        dialog = RecyclerBottomDialogNoTitle.Builder<Any>(context)
            .setItems(typeItems)
            .setAdapter(typeAdapter).setTitleName("").build()
        dialog!!.mIsRecyclerViewTransparent = true
        dialog!!.mIsBackGroudTransparent = true
    }

}
