/*
 * Manages the passenger list for an international flight booking screen. It starts with the
 * logged-in user, lets passengers be added through two picker activities or removed from the list,
 * and lets each passenger's ID type be chosen in a bottom dialog. datas and items hold the same
 * passengers at the same positions: callers read datas, and items backs the RecyclerView adapter,
 * so setDatas and onDel change both together. ID types and certificates are fetched together by
 * getIdCardTypes and cached per passenger id, and onSet opens the dialog only once that cache
 * holds an entry for the tapped passenger.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.velratro.tmc.MyApplication
import com.velratro.tmc.R
import com.velratro.tmc.base.bean.ActivityResult
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.base.mvp.BaseLazyFragment
import com.velratro.tmc.base.mvp.IFragment
import com.velratro.tmc.common.OrderContactsListActivity
import com.velratro.tmc.common.PassengerListNewActivity
import com.velratro.tmc.common.dialog.IdCardType
import com.velratro.tmc.common.dialog.IdCardTypeViewBinder
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.net.bean.Request
import com.velratro.tmc.personalcenter.bean.Certificate
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AdminViewRuleUtil
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.velratro.tmc.views.psg.ResultAction
import com.iolll.telvobex.ifunction.IFunction
import com.iolll.telvobex.kt.isEmptyIO
import com.iolll.telvobex.niceutil.NiceUtil
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 *  国际航班旅客选择fragment
 */

class PlaneInterNationalPSGFragment : BaseLazyFragment<IFragment>() {
    /**
     * Prepares each passenger before returning the live list. vip becomes true only when ifvip
     * equals 1, and employeeid is copied from id. The field itself is returned, so callers see any
     * later changes to the list.
     */
    fun getDatas(): ArrayList<UserBean> {
        NiceUtil.forEach(datas) { bean ->
            bean.vip = bean.ifvip == 1
            bean.deptName = bean.deptname

            bean.employeeid = bean.id.toLong()
        }
        return datas
    }

    override fun getBundle(): Bundle? =
        null


    /**
     * setDatas copies this into each passenger's edit flag. It is read from the "isEdit" argument,
     * which newInstance never puts, so it stays false unless the arguments carry it.
     */
    private var isEdit: Boolean = false
    /**
     * Run with datas whenever the list is replaced or a passenger is removed, so a host can react
     * to the new passenger count.
     */
    private var psgSizeChengeAction: IFunction.Run<ArrayList<UserBean>>? = null

    fun setPsgSizeChengeAction(psgSizeChengeAction: IFunction.Run<ArrayList<UserBean>>) {
        this.psgSizeChengeAction = psgSizeChengeAction
    }

    /**
     * Keyed by the passenger id as a string. Entries are added only in getIdCardTypes' onNext, for
     * whichever passenger sits at changeIndex when the response arrives.
     */
    private var idCardTypesMap: HashMap<String, ArrayList<IdCardType>>? = hashMapOf()
    private var idCardTypes: ArrayList<IdCardType>? = null

    private val datas: ArrayList<UserBean> = arrayListOf()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        initView()

    }

    /**
     * Holds the same UserBean objects as datas, position for position. onDel and replaceUserBean
     * rely on that alignment to change both lists with a single index.
     */
    protected val items: Items = Items()
    protected val adapter: MultiTypeAdapter = MultiTypeAdapter()
    private var isShowTitle: Boolean = true

    override fun initData() {
        // With no arguments nothing is set up, not even the adapter registration, so the fragment
        // must be created with a Bundle, as newInstance does.
        val arguments: Bundle = arguments ?: return
        isEdit = arguments.getBoolean("isEdit")
        isShowTitle = arguments.getBoolean("isShowTitle")
        getIdCardTypes()
        // Seeds the list with the logged-in user as the only passenger.
        setDatas(object : ArrayList<UserBean>() {
            init {
                add(DataManager.getUser())
            }
        })
        adapter.setItems(items)
        adapter.register(UserBean::class.java, PlaneUserBeanViewBinder(resultAction, object : OnItemClick<UserBean>() {
            override fun onSet(t: UserBean?, position: Int) {
                super.onSet(t, position)
                createDialog()
                // changeIndex is set before the cache check, so a fetch started below stores its
                // result under this passenger.
                changeIndex = position
                // If this passenger's types are not cached yet, a new fetch starts and the tap is
                // dropped, so the user must tap again once the fetch has finished.
                if (idCardTypesMap?.get(t?.id.toString()) == null) {
                    Utils.toast("请稍等，正在获取证件类型！")
                    getIdCardTypes()
                    return
                }
                typeItems.clear()
                typeItems.addAll(idCardTypesMap?.get(t?.id.toString())!!)
                dialog!!.setItems(typeItems)
                dialog!!.adapter.register(IdCardType::class.java, IdCardTypeViewBinder(object : OnItemClick<IdCardType>() {
                    override fun onClick(t: IdCardType) {
                        if (items[changeIndex] is UserBean) {
                            val bean = items[changeIndex] as UserBean
                            // A type is checked when the logged-in user already holds a certificate
                            // of that type. Choosing it for that user copies that certificate's
                            // number, and any other choice clears the number.
                            if (t.isChecked && bean.id == DataManager.getUser()?.id) {
                                //修改默认证件号
                                val certificate = certList?.firstOrNull { t.key == it.certtype }?.certificate
                                bean.certno = certificate ?: ""
                            } else {
                                bean.certno = ""
                            }
                            bean.certtype = t.key
                            bean.certtypeName = t.name
                        }
                        adapter.notifyDataSetChanged()
                        dialog!!.dismiss()
                    }
                }))
                dialog!!.showDialog()

            }

            // Removes the passenger from datas and items at the same position, so both lists must
            // still be aligned. The size callback then receives the shorter list.
            override fun onDel(t: UserBean, position: Int) {
                super.onDel(t, position)
                items.removeAt(position)
                datas.removeAt(position)
                if (psgSizeChengeAction != null) {
                    psgSizeChengeAction?.run(datas)
                }
                adapter.notifyDataSetChanged()
            }
        }))
    }

    /**
     * Certificates from the most recent getIdCardTypes response. The dialog reads them when a
     * checked ID type is chosen for the logged-in user.
     */
    internal var certList: java.util.ArrayList<Certificate>? = null
    /**
     * Position in items of the passenger whose ID type is being edited. onSet sets it, and both
     * the dialog's click handler and getIdCardTypes' onNext read it.
     */
    var changeIndex: Int = 0
    /**
     * Sends the ID type request and the certificate request, and zip waits for one response from
     * each before combining them. A type is marked checked when some certificate's certtype equals
     * its key. For example, certificates of types A and C leave types A and C checked and B
     * unchecked. The work runs on the IO scheduler and the result arrives on the main thread.
     * Errors are only printed.
     */
    internal fun getIdCardTypes() {
        val json = AppUtils.getJson(Request.Builder().build())
        val getIdCardTypeList = RxRetrofitManager.getInstance().setTag("getIdCardTypeList").apiService
            .getIdCardTypeList(
                json,
                "xinglvand",
                CommonRequestParams.getSign(json),
                MyApplication.globalLoggedKey
            )
        val certificateJson = AppUtils.getJson(Request.Builder().build())
        val certificateListObservable = RxRetrofitManager.getInstance().apiService
            .getCertificateList(
                certificateJson,
                "xinglvand",
                CommonRequestParams.getSign(certificateJson),
                MyApplication.globalLoggedKey
            )
        Observable.zip(getIdCardTypeList, certificateListObservable,
            BiFunction<BaseResponseBean<ArrayList<IdCardType>>, BaseResponseBean<java.util.ArrayList<Certificate>>, java.util.ArrayList<IdCardType>> { t1, t2 ->
                certList = t2.data
                t1.data.forEach { idCardType ->
                    if (t2.data.firstOrNull { idCardType.key == it.certtype } != null) {
                        idCardType.isChecked = true
                    }
                }
                t1.data
            })
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<IdCardType>> {
                override fun onError(e: Throwable) {
                    println("333333333$e")
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

                // The fetched list is cached only under the id of the passenger at changeIndex at
                // the moment of delivery. Each passenger therefore needs its own fetch before its
                // dialog can open.
                override fun onNext(t: ArrayList<IdCardType>) {
                    if (items[changeIndex] is UserBean) {
                        val userBean = items[changeIndex] as UserBean
                        idCardTypesMap?.put(userBean.id.toString(), t)
                    }
                }
            })
    }

    var dialog: RecyclerBottomDialogNoTitle<*>? = null
    /**
     * Builds a new bottom dialog over typeItems and typeAdapter, with an empty title and a
     * transparent list and background. onSet calls this on every tap.
     */
    fun createDialog() {
        dialog = RecyclerBottomDialogNoTitle.Builder<Any>(context).setItems(typeItems).setAdapter(typeAdapter).setTitleName("").build()
        dialog!!.mIsRecyclerViewTransparent = true
        dialog!!.mIsBackGroudTransparent = true
    }

    var typeAdapter: MultiTypeAdapter = MultiTypeAdapter()
    var typeItems: Items = Items()

    /**
     * Needs the fragment's view to exist. It runs from onActivityCreated, after initData.
     */
    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.psg_rv)!!.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.psg_rv)!!.adapter = adapter
        initlistener()
    }

    private fun initlistener() {
        view!!.findViewById<ImageView>(R.id.add_people_btn)!!.setOnClickListener(ClickListener(object : ClickListener.OneClickListener {
            override fun onClick(view: View) {
                jumpToAddLsPsg()
            }
        }))

        view!!.findViewById<ImageView>(R.id.add_people_btn)!!.setOnClickListener(ClickListener(object : ClickListener.OneClickListener {
            override fun onClick(view: View) {
                selectPsgs(datas)
            }
        }))

    }

    /**
     * While fewer than maxCount passengers are chosen, opens the passenger list screen with
     * request code 3 and passes it the current list and the limit. At the limit it only shows a
     * toast. onActivityResult reads the answer when resultCode is 10.
     */
    private fun selectPsgs(psgs: java.util.ArrayList<UserBean>) {
        if (psgs.size < maxCount) {
            val intent = Intent(activity, PassengerListNewActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("commonPsgsLists", psgs)
            bundle.putSerializable("nums", maxCount)
            bundle.putString("from", "taxi")
            bundle.putString("frompage", "query")
            intent.putExtra("bundle", bundle)
            startActivityForResult(intent, 3)
        } else {
            Utils.toast("最多允许添加" + maxCount + "位乘客")
        }
    }

    /**
     * 跳转到添加常用乘机人界面
     */
    fun jumpToAddLsPsg() {

        // Uses the same limit as selectPsgs but opens the contacts screen with request code 42.
        // onActivityResult reads its answer from the "contactsLists" extra.
        if (datas.size < maxCount) {
            val intent = Intent(context, OrderContactsListActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("commonPsgLists", datas)
            bundle.putInt("allowAddSize", maxCount)
            bundle.putString("from", "air")
            intent.putExtra("bundle", bundle)
            startActivityForResult(intent, 42)
        } else {
            Utils.toast("最多允许添加" + maxCount + "位乘客")
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_psg_plane_inter_national
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Upper bound on passengers for both picker screens. newInstance sets it to 9, and while it is
     * 0 neither picker opens.
     */
    private var maxCount: Int = 0
    /**
     * Lets a row binder start an activity using the request code in the intent's "REQUEST_CODE"
     * extra, or 1 if that extra is absent. The result comes back through onActivityResult to
     * resultAction's result run.
     */
    private val resultAction = ResultAction<IFunction.Apply<UserBean>>(object : IFunction.Run<Intent> {
        override fun run(value: Intent?) {
            startActivityForResult(value, value!!.getIntExtra("REQUEST_CODE", 1))
        }
    })


    /**
     * Each non-null result first goes to resultAction's run, together with an Apply that puts the
     * returned passenger back at resultAction.position. Then resultCode 10 replaces the list from
     * "psgs"; failing that, request code 42 replaces it from "contactsLists". A result that
     * matches both takes the resultCode branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (resultAction.getResultRun() != null) {
            resultAction.getResultRun().run(ActivityResult<IFunction.Apply<UserBean>>(
                    requestCode,
                    resultCode,
                    data,
                    object : IFunction.Apply<UserBean> {
                        override fun apply(t: UserBean): UserBean {
                            return replaceUserBean(t)
                        }
                    })
            )
        }
        if (resultCode == 10) {
            setDatas(data.getSerializableExtra("psgs") as List<UserBean>)
        } else if (requestCode == 42) {
            setDatas(data.getSerializableExtra("contactsLists") as List<UserBean>)
        }
    }


    /**
     * Writes t into items at resultAction.position, but into datas only when t is a UserBean, so a
     * value of any other type leaves the two lists out of step.
     */
    fun <T> replaceUserBean(t: T): T {
        if (t is UserBean) {
            datas[resultAction.position] = t as UserBean
        }
        items[resultAction.position] = t
        return t
    }

    /**
     * Null input leaves the list unchanged. Each passenger gets its ID fields from certno,
     * certtype and guoji, and passengerType is "AD" when emptype is "0" and "IN" for any other
     * value.
     */
    fun setDatas(totalDatas: List<UserBean>?) {
        if (totalDatas == null) return
        NiceUtil.forEach(totalDatas as java.util.ArrayList) { bean ->
            bean.edit = isEdit
            bean.iDNumber = bean.certno
            bean.iDType = bean.certtype
            bean.iDCountry = bean.guoji
            bean.passengerType = if (bean.emptype == "0") "AD" else "IN"//成人 或儿童
            // A birthday without dashes is treated as year, month and day digits, so "19900102"
            // becomes "1990-01-02". It must have at least six characters for the substrings.
            if (!bean.birthday.isEmptyIO()) {
                val birthday = bean.birthday
                if (!birthday.contains("-")) {
                    bean.birthday =
                            birthday.substring(0, 4) + "-" +
                                    birthday.substring(4, 6) + "-" +
                                    birthday.substring(6)
                }
            }
        }
        // datas and items are replaced together to stay aligned, and only then are the size
        // callback and the adapter notified.
        datas.clear()
        datas.addAll(totalDatas)
        items.clear()
        items.addAll(totalDatas)
        if (psgSizeChengeAction != null) {
            psgSizeChengeAction!!.run(datas)
        }
        adapter.notifyDataSetChanged()
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    /**
     * When the admin rule requires a cost center, returns false as soon as any passenger has an
     * empty costName; the return inside forEach exits the whole function. With no passengers, or
     * with no rule, it returns true.
     */
    fun checkCostCenter(): Boolean {
        if (AdminViewRuleUtil.INS.isMustHaveCostCenter) {
            datas.indices
                    .filter { NiceUtil.isEmpty(datas[it].costName) }
                    .forEach { return false }
        }
        return true
    }

    /**
     * Same check as checkCostCenter, applied to itemNumber when the rule requires a project.
     */
    fun checkProjectCenter(): Boolean {
        if (AdminViewRuleUtil.INS.isMustHaveProjectCenter) {
            datas.indices
                    .filter { NiceUtil.isEmpty(datas[it].itemNumber) }
                    .forEach { return false }
        }
        return true

    }

    /**
     * 比克检查
     */
    fun checkBiKe(): Boolean {
        // Applies only when AppUtils.isBiKeCom is true for the app context. In that case any
        // passenger with an empty showCode makes the check fail.
        if (AppUtils.isBiKeCom(Utils.getContext())) {
            datas.indices
                    .filter { NiceUtil.isEmpty(datas[it].showCode) }
                    .forEach { return false }
        }
        return true
    }

    companion object {
        private val TAG = "BannerXFragment"

        /**
         * Stores isShowTitle in the arguments and fixes maxCount at 9. isEdit is not put, so
         * initData reads it as false.
         */
        fun newInstance(isShowTitle: Boolean = true): PlaneInterNationalPSGFragment {
            val fragment = PlaneInterNationalPSGFragment()
            val args = Bundle()
            args.putBoolean("isShowTitle", isShowTitle)
            fragment.arguments = args
            fragment.setMaxCount(9)
            return fragment
        }
    }


}
