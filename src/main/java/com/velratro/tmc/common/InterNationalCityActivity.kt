/*
 * Lets the user pick a city, and in search an airport, from a letter-indexed list whose header
 * holds a hot-city grid and a recent-history grid. The choice goes back to the caller as result
 * code 8 with code, name and fullp extras. onCreate runs init, which calls initData, initView and
 * getData in that order. initData reads the caller's bundle and picks the data type and table
 * names. initView wires the adapters and listeners, and getData fills the shared cities and
 * hotCities lists from a cache or from the network. Recent picks are kept in a DbHelper table,
 * trimmed to six rows, and multi-select gathers its picks in cityName.
 */
package com.velratro.tmc.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.PixelFormat
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.adapter.CityListAdapter_pinned
import com.velratro.tmc.adapter.HotCityAdapter
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.plane.intercity.AirportViewBinder
import com.velratro.tmc.plane.intercity.CityBeanViewBinder
import com.velratro.tmc.plane.intercity.InterNationalRoot
import com.velratro.tmc.train.bean.CitiesBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.DbHelper
import com.velratro.tmc.utils.DialogUtil
import com.velratro.tmc.utils.KeyboardChangeListener
import com.velratro.tmc.utils.LogFactory
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SoftHideKeyBoardUtil
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.velratro.tmc.views.HotelSideBar
import com.velratro.tmc.views.MyGridView
import com.velratro.tmc.views.PinnedHeaderListView
import com.velratro.tmc.views.TitleView
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.text.Collator
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.Locale

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Nothing here outlives the activity: onDestroy removes the letter overlay from the window and
 * nulls the lists, so adapters and late callbacks must tolerate a null list.
 */
class InterNationalCityActivity : AppCompatActivity(), View.OnClickListener {
    private val TAG = "CityListActivity"
    private var adapter: CityListAdapter_pinned? = null
    private var sb: HotelSideBar? = null
    /**
     * Assigned in initData before any use. isItTheSameCity reads it to decide whether the "train"
     * rules apply.
     */
    internal lateinit var from: String
    private var tvHot: TextView? = null
    private var hotCities: ArrayList<CitiesBean.CityBean>? = null
    private var llTop: LinearLayout? = null
    private var hotAdapter: HotCityAdapter? = null
    private var historyAdapter: HotCityAdapter? = null
    private var gv_hot: MyGridView? = null
    private var et: EditText? = null
    private var delete: View? = null
    private var headerView: View? = null
    private var dialog: FrameLayout? = null
    private var dialog_tv: TextView? = null
    private var lv: PinnedHeaderListView? = null
    private var history_tv: TextView? = null
    private var cities: ArrayList<CitiesBean.CityBean>? = null
    /**
     * True while the search box holds text. Item clicks then read searchList instead of cities,
     * and no header row is skipped.
     */
    private var isSearchMode: Boolean = false
    private var searchList: ArrayList<CitiesBean.CityBean>? = null
    private var top: TitleView? = null
    private var historyCities: ArrayList<CitiesBean.CityBean>? = null
    private var gv_history: MyGridView? = null
    private var back: View? = null
    private var cancel: View? = null
    private var isSearch: Boolean = false
    private var isMutiChose: Boolean = false// 是否是多选
    /**
     * Echoed back unchanged in single-select results under "index", together with positionPlane
     * under "position", so the caller can tell which field the pick belongs to.
     */
    private var index: Int = 0
    /**
     * Picks equal to this value are refused with a dialog or toast. Depending on the handler, the
     * pick's code or, for "train", its fullp is compared.
     */
    private var cityCode: String? = null// 已选城市的code
    private var positionPlane: Int = 0
    private var empty: LinearLayout? = null

    /**
     * Without a bundle these international defaults stay in force. initData overwrites all three
     * together for the "air", "train" and "hotel" sources.
     */
    private var type = "plane"
    private var tablename = "internationalplanecities"
    private var historyTableName = "INTERNATIOANALPLANECITYHISTORY"
    /**
     * Held so that anonymous listeners and callbacks can pass the activity where a Context is
     * needed.
     */
    private var context: InterNationalCityActivity = this

    /**
     * Shows search results. It is separate from the pinned list adapter and holds two view types
     * registered in initView.
     */
    private val searchAdapter = MultiTypeAdapter()
    /**
     * The search results list, one matching CityBean followed by each of its airports. It is
     * rebuilt on every change of the search text.
     */
    private var items: Items = Items()

    /**
     * The running multi-select selection. Taps toggle membership, and the whole list is returned
     * under "citys".
     */
    private var cityName: ArrayList<CitiesBean.CityBean>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inter_ational_city_list)
        init()
    }


    /**
     * Wraps the base context with the app's configuration before the activity uses any resources.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }

    /**
     * The order matters. initData must create the adapters and read isMutiChose before initView
     * attaches them and hides views by mode, and getData only notifies adapters that already
     * exist.
     */
    private fun init() {

        setSoftInputHiden()
        initData()
        initView()
        getData()

    }


    /**
     * Reads the "bundle" extra sent by the caller. With no bundle, from is "air" while type and
     * tables keep their international-plane values.
     */
    private fun initData() {
        val intent = intent

        cities = ArrayList()
        hotCities = ArrayList()
        historyCities = ArrayList()
        searchList = ArrayList()
        cityName = ArrayList()

        hotAdapter = HotCityAdapter(context, hotCities!!)
        historyAdapter = HotCityAdapter(context, historyCities!!)
        val extras = intent.getBundleExtra("bundle")
        // A first adapter is built with the default isMutiChose. It is rebuilt after the extras
        // are read, so the adapter follows the caller's mode.
        adapter = CityListAdapter_pinned(context, cities!!, isMutiChose)


        from = "air"
        if (extras != null) {
            // When a bundle is present but has no "from", the source counts as "train". Any value
            // other than the three below keeps the international tables.
            from = extras.getString("from", "train")
            isMutiChose = extras.getBoolean("isMutiChose", false)
            adapter = CityListAdapter_pinned(context, cities!!, isMutiChose)
            when (from) {
                "air" -> {
                    type = "domair"
                    tablename = "planecities"
                    historyTableName = "PLANECITYHISTORY"
                }
                "train" -> {
                    type = "train"
                    tablename = "traincities"
                    historyTableName = "TRAINCITYHISTORY"
                }
                "hotel" -> {
                    type = "hotel"
                    tablename = "hotelcities"
                    historyTableName = "HOTELCITYHISTORY"
                }
            }
            // Missing int extras default to 0. A missing cityCode is null, and then no pick is
            // ever refused as the same city, because no city is expected to have a null code.
            index = extras.getInt("index")
            cityCode = extras.getString("cityCode")
            positionPlane = extras.getInt("position")
        }
    }


    /**
     * Reloads historyCities from the history table, reading from the last row backward so that the
     * latest insert comes first. It keeps at most six rows. Needs findViews to have run, since
     * history_tv is shown or hidden here.
     */
    private fun initHistory() {
        val cursor: Cursor
        val dbHelper = DbHelper(this)
        cursor = dbHelper.query(historyTableName, arrayOf("CODE", "NAME", "FULLP"), null, null)
        historyCities!!.clear()
        val cursorMaxPos: Int
        // cursorMaxPos is the last row's position, so the distance cursorMaxPos minus position
        // counts how far a row is from the newest.
        if (cursor.moveToLast()) {
            readDb(historyCities!!, cursor)
            cursorMaxPos = cursor.position
        } else {
            cursorMaxPos = 0
        }

        while (cursor.moveToPrevious()) {
            readDb(historyCities!!, cursor)

            // Rows more than five back are deleted, both from the table (by CODE) and from the
            // list. For example, with 8 rows (positions 0 to 7), rows 7 to 2 are kept, and rows 1
            // and 0 (distance 6 and 7) are removed.
            if (cursorMaxPos - cursor.position > 5) {
                dbHelper.delete(historyTableName, "CODE = ?", arrayOf(historyCities!![historyCities!!.size - 1].code))
                historyCities!!.removeAt(historyCities!!.size - 1)
            }
        }

        cursor.close()
        dbHelper.close()
        historyAdapter!!.notifyDataSetChanged()

        if (historyCities!!.size == 0) {
            history_tv!!.visibility = View.GONE
        } else {
            history_tv!!.visibility = View.VISIBLE
        }

    }

    /**
     * Builds one CityBean from the cursor's current row and appends it. Only code, name and fullp
     * are filled.
     */
    private fun readDb(history: MutableList<CitiesBean.CityBean>, cursor: Cursor) {
        val cityBean = CitiesBean.CityBean()
        val code = cursor.getString(cursor.getColumnIndex("CODE"))
        val name = cursor.getString(cursor.getColumnIndex("NAME"))
        val fullP = cursor.getString(cursor.getColumnIndex("FULLP"))
        cityBean.code = code
        cityBean.name = name
        cityBean.fullp = fullP
        history.add(cityBean)
    }

    /**
     * Moves a city to the newest end of the history. Earlier rows with the same NAME are deleted,
     * the city is inserted again, and initHistory then reloads and trims the list and refreshes
     * the grid.
     */
    private fun add2History(bean: CitiesBean.CityBean) {
        val dbHelper = DbHelper(this)
        val query = dbHelper.query(historyTableName, arrayOf("CODE", "NAME", "FULLP"), "NAME = ?", arrayOf(bean.name))
        if (query.moveToNext()) {
            dbHelper.delete(historyTableName, "NAME = ?", arrayOf(bean.name))
        }
        val v = ContentValues()

        v.put("NAME", bean.name)
        v.put("CODE", bean.code)
        v.put("FULLP", bean.fullp)
        // The insert comes after the delete, so re-picking a city never leaves two rows for it.
        dbHelper.add(historyTableName, v)
        dbHelper.close()
        query.close()
        initHistory()
    }

    /**
     * Fills the lists from the locally cached JSON when the stored timestamp is less than a day
     * old. Otherwise it requests the city and airport list over the network.
     */
    private fun getData() {

        val dbHelper = DbHelper(context)
        val cursor = dbHelper.query(tablename, arrayOf("json"), null, null)
        var time: Long = 0
        // The timestamp key depends on type. A successful network load below always writes the
        // "internatioanal_plane_time" key.
        if (type == "domair") {
            time = SPUtils.get(context, "plane_time", 0L) as Long
        } else if (type == "train") {
            time = SPUtils.get(context, "train_time_change", 0L) as Long
        } else if (type == "hotel") {
            time = SPUtils.get(context, "hotel_time", 0L) as Long
        } else {
            time = SPUtils.get(context, "internatioanal_plane_time", 0L) as Long
        }

        // A zero timestamp means nothing is recorded, so the network branch runs.
        if (time != 0L) {
            val timeNow = TimeUtils.getDateFormatToLong(TimeUtils.getToday())
            // Both values are in the units returned by TimeUtils.getDateFormatToLong. The cache
            // stays fresh while now < stored + 86400. For example, a stored value of T is used
            // until now reaches T + 86400.
            if (timeNow * 1000 < (time + 24 * 60 * 60) * 1000) {
                // 缓存未过期，从本地缓存取
                val jsonRoot = SpUtil.getString(this.context,"InterNationalRoot","")
                // If the cached string does not parse to a root, nothing is shown. The method
                // still returns, without a network request.
                val root = Gson().fromJson(jsonRoot, InterNationalRoot::class.java)
                if (root != null) {
                    initList(root, false)
                }

                dbHelper.close()
                cursor.close()
                return
            }
        }

        val param = LinkedHashMap<String, String>()
        param.put("type", type)

        // The response is handled in onNext. dbHelper and cursor are closed there rather than
        // here, so they stay open until a reply arrives.
        DataManager.getAirCityWithAirport()
                .subscribe(object : Observer<BaseResponseBean<InterNationalRoot>> {
                    override fun onNext(@NonNull root: BaseResponseBean<InterNationalRoot>) {
                        // For a relogin status, AppUtils.cxdl handles the message and nothing is
                        // cached or shown.
                        if (root.status == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, root.msg, root.andDedicatedResult)
                            return
                        }
                        // The network path passes true, so the list is sorted before display.
                        initList(root.data, true)
                        val v = ContentValues()
                        // The same JSON is written both to SpUtil, which the cache path reads
                        // back, and as a new row in tablename.
                        SpUtil.putString(context,"InterNationalRoot",Gson().toJson(root.data))
                        v.put("json", Gson().toJson(root.data))
                        dbHelper.add(tablename, v)
                        dbHelper.close()
                        cursor.close()
                        empty!!.visibility = View.GONE
                        // Records today's value so that the next getData within a day takes the
                        // cache path.
                        SPUtils.put(context, "internatioanal_plane_time", (TimeUtils.getDateFormatToLong(TimeUtils.getToday())))
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(@NonNull d: Disposable) {

                    }

                    // Prints the error to stdout and shows a load-failure toast. The list stays as
                    // it was.
                    override fun onError(@NonNull e: Throwable) {
                        System.out.println("eeee" + e)
                        Utils.toast("加载城市失败，请稍后再试")
                    }
                })
    }

    /**
     * Appends the root's cities and hot cities to the shared lists and refreshes both adapters. It
     * does not clear the lists first, so a second call would add duplicates.
     */
    private fun initList(root: InterNationalRoot, isFromNet: Boolean) {
        // cities is null after onDestroy, so a network reply that arrives late stops here instead
        // of touching freed adapters.
        if (root.allCity == null || cities == null) {
            return
        }
        cities!!.addAll(root.allCity)
        // A Chinese-locale Collator orders cities by their h field, which the pinned adapter's
        // sections depend on. Cached data is shown in the order it was stored.
        if (isFromNet) {
            val sort = Collator.getInstance(Locale.CHINA);
            Collections.sort(cities, object : Comparator<CitiesBean.CityBean> {
                override fun compare(p0: CitiesBean.CityBean, p1: CitiesBean.CityBean): Int {
                    return sort.compare(p0.h, p1.h)
                }

            })
        }
        if (root.hotData != null && hotCities != null)
            hotCities!!.addAll(root.hotData)
        adapter!!.notifyDataSetChanged()
        hotAdapter!!.notifyDataSetChanged()
    }


    private fun setSoftInputHiden() {

        AppUtils.initSoftInput(this)
    }

    private fun initView() {

        // A tapped city in search results is added to history and returned with result 8, and the
        // screen closes. The search-result handlers do not check multi-select mode or cityCode.
        searchAdapter.register(CitiesBean.CityBean::class.java, CityBeanViewBinder(object : OnItemClick<CitiesBean.CityBean>() {
            override fun onClick(t: CitiesBean.CityBean?) {
                super.onClick(t)
                if (t != null) {
                    val intent = Intent()
                    intent.putExtra("code", t.code)
                    intent.putExtra("name", t.name)
                    intent.putExtra("fullp", t.fullp)
                    add2History(t)
                    setResult(8, intent)
                    finish()
                }
            }
        }))
        // A tapped airport is returned with its quanpin as fullp and is not added to history, so
        // recent history holds only cities.
        searchAdapter.register(CitiesBean.Airport::class.java, AirportViewBinder(object : OnItemClick<CitiesBean.Airport>() {
            override fun onClick(t: CitiesBean.Airport?) {
                super.onClick(t)
                if (t != null) {
                    val intent = Intent()
                    intent.putExtra("code", t.code)
                    intent.putExtra("name", t.name)
                    intent.putExtra("fullp", t.quanpin)
                    setResult(8, intent)
                    finish()
                }
            }
        }))
        // Items is bound to the adapter once here. Later searches clear and refill this same
        // instance and then call notifyDataSetChanged.
        searchAdapter.items = items
        findViewById<RecyclerView>(R.id.searchListView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.searchListView).adapter = searchAdapter

        // findViews must run before any field it assigns (lv, headerView, the grids, dialog, sb)
        // is dereferenced below.
        findViews()
        // 添加头部
        lv!!.addHeaderView(headerView)
        // The header is added before the adapter is set, so list position 0 is the header and
        // position n maps to cities[n - 1].
        lv!!.adapter = adapter
        gv_hot!!.adapter = hotAdapter
        gv_history!!.adapter = historyAdapter
        // 设置置顶
        lv!!.setPinnedHeader(layoutInflater.inflate(R.layout.city_list_fixed_header, lv, false))
        // 设置滚动监听
        lv!!.setOnScrollListener(adapter!!)
        // 初始化dialog
        dialog!!.visibility = View.INVISIBLE
        // Runs after findViews, because it toggles history_tv.
        initHistory()
        // 设置窗口属性
        val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                5, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT)
        // The letter overlay becomes its own window, not focusable, and must be removed in
        // onDestroy or the window would outlive the activity.
        windowManager.addView(dialog, params)
        // 设置当侧边栏sb触摸事件
        sb!!.setDialog(dialog)
        // Touching the side bar shows the letter in the overlay and scrolls the list to that
        // section.
        sb!!.setOnTouchingLetterChangedListener(object : HotelSideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(letter: String?) {
                dialog!!.visibility = View.VISIBLE
                dialog_tv!!.text = letter
                dialog_tv!!.textSize = 30f
                // "热门" jumps to position 0, the header with the hot and history grids.
                if (letter == "热门") {
                    lv!!.setSelection(0)
                } else {
                    // The section's start from the adapter is shifted by one for the header. For
                    // example, if "B" starts at cities[12], the list selects position 13.
                    lv!!.setSelection(adapter!!.getPositionForSection(letter!!.toUpperCase()[0]) + 1)
                }
            }
        })
        // 设置当列表点击事件
        lv!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val intent = Intent()
            // Multi-select toggles isCheck and adds or removes the city in cityName. The activity
            // stays open; the result (code 8, the whole selection under citys) is set on each tap.
            if (isMutiChose) {//多选
                // In search mode the position indexes searchList directly, because the rebuilt
                // list and search results have no header offset to subtract.
                if (isSearchMode) {
                    if ((isItTheSameCity(searchList!![position]))) {
                        ToastUtils.showTextToast("出发城市与到达城市不可相同")
                        return@OnItemClickListener
                    }
                    if (searchList!![position].isCheck == false){
                        searchList!![position].isCheck = true
                        cityName!!.add(searchList!![position])
                    }else{
                        searchList!![position].isCheck = false
                        cityName!!.remove(searchList!![position])
                    }
                    adapter!!.notifyDataSetChanged()
                    intent.putExtra("code", searchList!![position].code)
                    intent.putExtra("name", searchList!![position].name)
                    intent.putExtra("fullp", searchList!![position].fullp)
                } else {
                    // Position 0 is the header view itself, which is not a city.
                    if (position == 0) return@OnItemClickListener
                    // 列表有头部，所以position减1

                    if (cities!!.size > 0) {
                        // Only the code is compared here, even for train, unlike isItTheSameCity,
                        // which compares fullp for train.
                        if (cities!![position - 1].code == cityCode) {
                            DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                            return@OnItemClickListener
                        }
                        if (cities!![position - 1].isCheck == false){
                            cities!![position - 1].isCheck = true
                            cityName!!.add(cities!![position - 1])
                        }else{
                            cities!![position - 1].isCheck = false
                            cityName!!.remove(cities!![position - 1])
                        }
                        adapter!!.notifyDataSetChanged()
                        intent.putExtra("code", cities!![position - 1].code)
                        intent.putExtra("name", cities!![position - 1].name)
                        intent.putExtra("fullp", cities!![position - 1].fullp)
                    }
                }
                intent.putExtra("citys", cityName as Serializable?)
                setResult(8, intent)
            } else {
                // In single-select, the caller's index and position are returned with the pick and
                // the screen closes.
                intent.putExtra("index", index)
                intent.putExtra("position", positionPlane)

                // The extras are put in before the same-city check. If the check fails, the
                // handler returns without setResult, so nothing is sent back.
                if (isSearchMode) {
                    intent.putExtra("code", searchList!![position].code)
                    intent.putExtra("name", searchList!![position].name)
                    intent.putExtra("fullp", searchList!![position].fullp)
                    val cityBean = searchList!![position]
                    if ((isItTheSameCity(cityBean))) {
                        ToastUtils.showTextToast("出发城市与到达城市不可相同")
                        return@OnItemClickListener
                    }
                    add2History(searchList!![position])
                } else {
                    // The header row is ignored. With an empty cities list, the result is still
                    // set with only index and position, and the screen closes.
                    if (position == 0) return@OnItemClickListener
                    // 列表有头部，所以position减1

                    if (cities!!.size > 0) {
                        intent.putExtra("code", cities!![position - 1].code)
                        intent.putExtra("name", cities!![position - 1].name)
                        intent.putExtra("fullp", cities!![position - 1].fullp)
                        // A refused pick returns before add2History, so it never enters the
                        // history.
                        if (cities!![position - 1].code == cityCode) {
                            DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                            return@OnItemClickListener
                        }
                        add2History(cities!![position - 1])
                    }
                }
                setResult(8, intent)
                finish()
            }


        }
        // 设置当热门列表点击事件
        gv_hot!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (isItTheSameCity(hotCities!![position])) {
                // The hot grid has no multi-select branch. It is hidden when isMutiChose is set,
                // so it only returns single picks.
                DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                return@OnItemClickListener
            }
            // A hot pick is returned, moved to the top of history and the screen closes, like a
            // single list pick.
            val intent = Intent()
            intent.putExtra("index", index)
            intent.putExtra("position", positionPlane)
            intent.putExtra("code", hotCities!![position].code)
            intent.putExtra("name", hotCities!![position].name)
            intent.putExtra("fullp", hotCities!![position].fullp)
            setResult(8, intent)
            add2History(hotCities!![position])
            finish()
        }
        // 设置最近访问列表点击事件
        gv_history!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (!isMutiChose) {
                // Single-select from history works like the hot grid. Re-picking moves the city
                // back to the newest end of history.
                if (isItTheSameCity(historyCities!![position])) {
                    DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                    return@OnItemClickListener
                }
                val intent = Intent()
                intent.putExtra("index", index)
                intent.putExtra("position", positionPlane)

                intent.putExtra("code", historyCities!![position].code)
                intent.putExtra("name", historyCities!![position].name)
                intent.putExtra("fullp", historyCities!![position].fullp)
                setResult(8, intent)
                add2History(historyCities!![position])
                finish()
            }else {
                // In multi-select the history grid toggles its own CityBean objects. These are not
                // the instances held in cities, so the same city picked in both places can appear
                // twice in cityName.
                if (historyCities!![position].code == cityCode) {
                    DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                    return@OnItemClickListener
                }
                if (historyCities!![position].isCheck == false){
                    historyCities!![position].isCheck = true
                    cityName!!.add(historyCities!![position])
                }else{
                    historyCities!![position].isCheck = false
                    cityName!!.remove(historyCities!![position])
                }
                historyAdapter!!.notifyDataSetChanged()
                val intent = Intent()
                intent.putExtra("code", historyCities!![position].code)
                intent.putExtra("name", historyCities!![position].name)
                intent.putExtra("fullp", historyCities!![position].fullp)
                intent.putExtra("citys", cityName as Serializable?)
                setResult(8, intent)
            }

        }


        // 设置搜索框变化监听
        et!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Every edit, including clearing the text with the delete or cancel buttons, goes
            // through showFiltedList.
            override fun afterTextChanged(s: Editable) {
                showFiltedList(s.toString())

            }

            // Switches between the full pinned list (empty text) and the RecyclerView of matches
            // (any other text).
            private fun showFiltedList(string: String) {
                if (TextUtils.isEmpty(string)) {
                    // The adapter is detached and the header removed and added again before a new
                    // adapter is set, so the header stays first and the position n - 1 mapping
                    // still holds.
                    lv!!.adapter = null
                    lv!!.removeHeaderView(headerView)
                    lv!!.addHeaderView(headerView)
                    // A new adapter is built over the same cities list, and selection flags
                    // already stored on the beans carry over.
                    adapter = CityListAdapter_pinned(context, cities!!, isMutiChose)
                    lv!!.adapter = adapter
                    isSearchMode = false
                    sb!!.visibility = View.VISIBLE
                    delete!!.visibility = View.GONE
                    findViewById<RecyclerView>(R.id.searchListView).visibility = View.GONE
                } else {
                    // The search RecyclerView is laid over the list. The pinned list and side bar
                    // stay below it.
                    findViewById<RecyclerView>(R.id.searchListView).visibility = View.VISIBLE
                    delete!!.visibility = View.VISIBLE
                    searchList!!.clear()
                    items.clear()
                    for (i in cities!!.indices) {
                        val cityBean = cities!![i]
                        // The match is a plain, case-sensitive substring test on each city's
                        // search field. For example, typing "bei" matches any city whose search
                        // text contains "bei".
                        if (cityBean.search.contains(string)) {
                            items.add(cityBean)
                            // Each match's airports follow it directly, so the results show a city
                            // with its airports grouped beneath. A matching city's airports list
                            // must not be null here.
                            items.addAll(cityBean.airports!!)
                        }
                    }
                    // Set after the results are built, so list clicks from then on read searchList
                    // rather than cities.
                    isSearchMode = true

                    searchAdapter.notifyDataSetChanged()
                }
            }
        })
        // While the keyboard is up, the cancel button replaces back and the side bar is hidden so
        // it cannot be touched over the keyboard.
        KeyboardChangeListener(this).setKeyBoardListener(object : KeyboardChangeListener.KeyBoardListener {
            override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
                LogFactory.d("onKeyboardChange----" + isShow)
                cancel!!.visibility = if (isShow) View.VISIBLE else View.GONE
                back!!.visibility = if (isShow) View.GONE else View.VISIBLE
                sb!!.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        })

        // All three buttons go to onClick, which switches on the view id.
        back!!.setOnClickListener(this)
        delete!!.setOnClickListener(this)
        cancel!!.setOnClickListener(this)


    }

    /**
     * Looks up all views and inflates the header and overlay. It must run after initData, because
     * what it hides depends on isMutiChose.
     */
    private fun findViews() {
        sb = findViewById<View>(R.id.side_bar2) as HotelSideBar
        dialog = layoutInflater.inflate(R.layout.layout_city_fixed_header, null) as FrameLayout
        dialog_tv = dialog!!.findViewById<View>(R.id.city_list_dialog_text) as TextView
        lv = findViewById<View>(R.id.hotel_city_list_lv) as PinnedHeaderListView
        et = findViewById<View>(R.id.et_cityList_search) as EditText
        back = findViewById(R.id.city_list_back)
        delete = findViewById(R.id.city_list_delete)
        cancel = findViewById(R.id.city_list_cancel)
        headerView = View.inflate(this, R.layout.layout_city_list_header, null)
        tvHot = headerView!!.findViewById<View>(R.id.textView5) as TextView
        history_tv = headerView!!.findViewById<View>(R.id.city_list_header_history_tv) as TextView
        history_tv!!.text = "最近访问"
        gv_hot = headerView!!.findViewById<View>(R.id.gv_city_hot) as MyGridView
        gv_history = headerView!!.findViewById<View>(R.id.gv_city_history) as MyGridView
        llTop = findViewById<View>(R.id.ll_top_title) as LinearLayout
        top = findViewById<View>(R.id.top_title) as TitleView
        empty = findViewById<View>(R.id.empty_view) as LinearLayout
        // Both branches show the custom title bar. Multi-select also hides the hot grid and its
        // label, so hot cities cannot be multi-picked.
        if (isMutiChose) {
            top!!.visibility = View.GONE
            llTop!!.visibility = View.VISIBLE
            gv_hot!!.visibility = View.GONE
            tvHot!!.visibility = View.GONE
        } else {
            top!!.visibility = View.GONE
            llTop!!.visibility = View.VISIBLE
            gv_hot!!.visibility = View.VISIBLE
            tvHot!!.visibility = View.VISIBLE
        }
        //监听软键盘的弹出与回收
        SoftHideKeyBoardUtil.assistActivity(this, object : SoftHideKeyBoardUtil.KeyBoardListener{
            // Registered with empty handlers, so the helper's own keyboard adjustment is its only
            // effect.
            override fun keyBoardUp() {

            }

            override fun keyBoardDown() {
                if (isMutiChose){

                }

            }
        })
    }


    /**
     * Tears down what initView added to the window and drops the list references.
     */
    override fun onDestroy() {
        super.onDestroy()
        // removeViewImmediate detaches the overlay at once, before the activity's window is gone.
        windowManager.removeViewImmediate(dialog)
        adapter = null
        historyAdapter = null
        hotAdapter = null
        cities = null
        historyCities = null
        hotCities = null
        searchList = null
    }


    /**
     * Handles the back, delete and cancel buttons registered in initView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.city_list_back -> {
                finish()
            }
            // Clearing the text fires afterTextChanged with an empty string, which restores the
            // full list and hides the search results.
            R.id.city_list_delete -> {
                et!!.setText("")
            }
            R.id.city_list_cancel -> {
                // Clearing and closing the keyboard returns to the full list. The buttons are also
                // swapped here in case the keyboard listener does not fire.
                et!!.setText("")
                AppUtils.closeSoftInput(this)
                cancel!!.visibility = View.GONE
                back!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Tells whether a candidate equals the already-chosen city. For train sources fullp is
     * compared, for all others code, each against cityCode.
     */
    fun isItTheSameCity(cityBean: CitiesBean.CityBean): Boolean {
        val currentValue = if (from == "train") cityBean.fullp else cityBean.code
        return currentValue == cityCode
    }

    companion object {
        /**
         * Returns an Intent with no extras. initData then finds no bundle and keeps the
         * international-plane table and history defaults.
         */
        fun startIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, InterNationalCityActivity::class.java)
            return intent
        }
    }
}
