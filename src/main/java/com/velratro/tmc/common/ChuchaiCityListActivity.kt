/*
 * Lets the user pick a city for air, hotel or train travel from a pinned, letter-indexed list, a
 * hot-city grid and a history grid, and hands the choice back to the caller with result code 8.
 * init reads the launch bundle before building views, because findViews and the adapters depend on
 * isMutiChose and the mode. getData then fills the shared cities and hotCities lists, either from
 * a cached JSON row in DbHelper or from RetrofitUtil.getCities. In single-select mode a tap
 * returns code, name, fullp, index and position; in multi-select mode taps toggle isCheck and
 * collect beans in cityName, which the bottom bar returns as "citys". Search text swaps the list
 * to searchList, and isSearchMode tells the click handler which list a position refers to.
 */
package com.velratro.tmc.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.PixelFormat
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.adapter.CityListAdapter_pinned
import com.velratro.tmc.adapter.HotCityAdapter
import com.velratro.tmc.base.mvp.MvpActivity
import com.velratro.tmc.hotel.bean.HotelNewCityBean
import com.velratro.tmc.train.bean.CitiesBean
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.DbHelper
import com.velratro.tmc.utils.DialogUtil
import com.velratro.tmc.utils.KeyboardChangeListener
import com.velratro.tmc.utils.LogFactory
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SoftHideKeyBoardUtil
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.views.HotelSideBar
import com.velratro.tmc.views.MyGridView
import com.velratro.tmc.views.NewTitleView
import com.velratro.tmc.views.PinnedHeaderListView
import com.google.gson.Gson

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

import org.apache.commons.lang3.StringUtils

/**
 * 差旅城市选择页面
 */
class ChuchaiCityListActivity : AppCompatActivity(), View.OnClickListener {

    private val TAG = "CityListActivity"

    /**
     * Backs the main list over cities and also serves as its scroll listener; showFiltedList
     * replaces it with a fresh instance when the search text is cleared.
     */
    private var adapter: CityListAdapter_pinned? = null

    /**
     * Both grid adapters hold the list objects created in initData, so those lists are filled in
     * place and the adapters notified rather than the lists being reassigned.
     */
    private var historyAdapter: HotCityAdapter? = null
    private var hotAdapter: HotCityAdapter? = null

    private var gv_hot: MyGridView? = null
    private var gv_history: MyGridView? = null

    private var history_tv: TextView? = null

    /**
     * type is the value sent as "type" to getCities and selects the SharedPreferences timestamp
     * key; tablename is the DbHelper table holding cached JSON. Both stay null if from is none of
     * air, hotel or train.
     */
    private var type: String? = null
    private var tablename: String? = null

    /**
     * Full city list; outside search mode the list header occupies position 0, so list row p maps
     * to cities[p - 1].
     */
    private var cities: MutableList<CitiesBean.CityBean>? = null
    private var historyCities: MutableList<CitiesBean.CityBean>? = null
    private var hotCities: MutableList<CitiesBean.CityBean>? = null
    /**
     * Filter result rebuilt on each text change; in search mode the header is removed, so list row
     * p maps to searchList[p] directly.
     */
    private var searchList: MutableList<CitiesBean.CityBean>? = null

    /**
     * City names from the caller; initList copies every downloaded city whose name matches one of
     * these into hotCities.
     */
    private var cityNames: ArrayList<HotelNewCityBean.CityListBean>? = null

    /**
     * Mode from the bundle, "train" only when the key is absent; it also decides whether
     * isItTheSameCity compares fullp or code.
     */
    private var from: String? = null

    /**
     * Holds the hot grid, history grid and their labels; attached as the list header normally and
     * removed while searching.
     */
    private var headerView: View? = null

    private var sb: HotelSideBar? = null
    /**
     * Letter overlay added straight to the WindowManager rather than to the layout, which is why
     * onDestroy must remove it explicitly.
     */
    private var dialog: FrameLayout? = null
    private var dialog_tv: TextView? = null
    private var lv: PinnedHeaderListView? = null
    private var et: EditText? = null
    private var back: View? = null
    private var delete: View? = null
    private var cancel: View? = null
    private var isSearchMode: Boolean = false
    private var historyTableName: String? = null
    /**
     * Echoed back unchanged in single-select results under "index", as positionPlane is under
     * "position".
     */
    private var index: Int = 0

    private var isMutiChose: Boolean = false

    /**
     * Cities checked in multi-select mode, in tap order; a second tap on the same bean removes it,
     * and the bottom bar returns this list.
     */
    private var cityName: ArrayList<CitiesBean.CityBean>? = null

    private var bottom: RelativeLayout? = null
    private var empty: LinearLayout? = null

    private var llTop: LinearLayout? = null

    private var top: NewTitleView? = null
    private var tvHot: TextView? = null

    // 随选择结果原样传回的 position
    private var positionPlane = 0
    /**
     * Value that a chosen city may not equal; depending on the branch it is compared with a bean's
     * code or, through isItTheSameCity in train mode, its fullp.
     */
    private var cityCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_list_chichai)

        init()

    }

    /**
     * initData must come first: it creates the lists and adapters that initView attaches and sets
     * isMutiChose, which findViews reads; getData comes last because its results notify those
     * adapters.
     */
    private fun init() {
        setSoftInputHiden()
        initData()
        initView()
        getData()
    }

    /**
     * Wraps the incoming context with AppUtils.getConfigurationContext before super, so this
     * activity's resources are resolved through that context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }

    /**
     * Reads the launch bundle and maps the mode to request type, cache table and history table;
     * for example from = "air" gives type "domair" and table "planecities". The pinned adapter is
     * built only after isMutiChose is known.
     */
    private fun initData() {
        val intent = intent
        cities = mutableListOf<CitiesBean.CityBean>()
        hotCities = mutableListOf<CitiesBean.CityBean>()
        historyCities = mutableListOf<CitiesBean.CityBean>()
        searchList = mutableListOf<CitiesBean.CityBean>()

        cityName = ArrayList()

        hotAdapter = HotCityAdapter(this, hotCities)
        historyAdapter = HotCityAdapter(this, historyCities)

        val bundle = intent.getBundleExtra("bundle")

        from = bundle?.getString("from", "train")
        cityNames = bundle?.getSerializable("cityNames") as ArrayList<HotelNewCityBean.CityListBean>

        // A missing bundle or key gives single-select mode.
        isMutiChose = bundle?.getBoolean("isMutiChose", false) ?: false

        adapter = CityListAdapter_pinned(this, cities, isMutiChose)

        when (from) {
            "air" -> {
                type = "domair"
                tablename = "planecities"
                historyTableName = "PLANECITYHISTORY"
            }
            "hotel" -> {
                type = "hotel"
                tablename = "hotelcities"
                historyTableName = "HOTELCITYHISTORY"
            }
            "train" -> {
                type = "train"
                tablename = "traincities"
                historyTableName = "TRAINCITYHISTORY"
            }

        }

        // These three values are later put unchanged into the result Intent or used to refuse the
        // same city.
        index = bundle.getInt("index")
        cityCode = bundle.getString("cityCode")
        positionPlane = bundle.getInt("position")


    }

    private fun initHistory() {
        history_tv!!.visibility = View.GONE
    }

    /**
     * Builds one bean from the cursor's current row using the CODE, NAME and FULLP columns and
     * appends it; it does not move the cursor, so the caller steps through rows.
     */
    private fun readDb(history: MutableList<CitiesBean.CityBean>, cursor: Cursor) {
        val bean = CitiesBean.CityBean()
        val code = cursor.getString(cursor.getColumnIndex("CODE"))
        val name = cursor.getString(cursor.getColumnIndex("NAME"))
        val fullp = cursor.getString(cursor.getColumnIndex("FULLP"))
        bean.code = code
        bean.name = name
        bean.fullp = fullp
        history.add(bean)
    }

    /**
     * Uses the newest cached JSON row when the stored timestamp is still fresh, otherwise
     * downloads cities and appends a new cache row. The freshness check needs a nonzero stored
     * time T and today's value below T + 86400; for example, with T = 1,000,000 the cache is used
     * while today's value is under 1,086,400. Both sides are multiplied by 1000, which does not
     * change that comparison.
     */
    private fun getData() {

        val dbHelper = DbHelper(this)
        val cursor = dbHelper.query(tablename, arrayOf("json"), null, null)


        // An unrecognised type leaves time at 0, so the cache branch is skipped and the network is
        // always used.
        var time: Long = 0
        if (type == "domair") {
            time = SPUtils.get(this@ChuchaiCityListActivity, "plane_time", 0L) as Long
        } else if (type == "train") {
            time = SPUtils.get(this@ChuchaiCityListActivity, "train_time_change", 0L) as Long
        } else if (type == "hotel") {
            time = SPUtils.get(this@ChuchaiCityListActivity, "hotel_time", 0L) as Long
        }
        RetrofitUtil.log(time.toString() + "------" + "getData" + "-------" + type)
        // 缓存未过期时直接使用本地保存的城市数据
        if (time != 0L && TimeUtils.getDateFormatToLong(TimeUtils.getToday()) * 1000 < (time + 86400) * 1000 && cursor.moveToLast()) {
            val json = cursor.getString(cursor.getColumnIndex("json"))
            dbHelper.close()
            cursor.close()
            // Empty JSON, or JSON that Gson parses to null, falls through to the network request
            // below.
            if (StringUtils.isNoneEmpty(json)) {
                val citiesBean = Gson().fromJson(json, CitiesBean::class.java)
                if (citiesBean != null) {
                    initList(citiesBean, false)
                    return
                }
            }
        }

        // LinkedHashMap keeps insertion order of the keys when the map is turned into the request
        // JSON.
        val map = LinkedHashMap<String, String?>()
        map["type"] = type

        RetrofitUtil.getCities(this, AppUtils.getJson(map), CitiesBean::class.java, object : RetrofitUtil.OnResponse {
            override fun onSuccess(response: ResponseOuterBean, status: Int, msg: String, data: Any): Boolean {
                if (status == 200) {
                    val citiesBean = data as CitiesBean
                    initList(citiesBean, true)

                    val values = ContentValues()
                    // allcity is replaced with cities, which initList has just appended to, so the
                    // stored JSON holds the list actually shown. If the response carried only
                    // hotcity, cities is still empty and an empty allcity is stored.
                    citiesBean.allcity = cities
                    values.put("json", Gson().toJson(citiesBean))

                    // Each successful download adds a row instead of replacing one, and the cache
                    // read uses moveToLast so the newest row wins.
                    dbHelper.add(tablename, values)
                    dbHelper.close()
                    cursor.close()

                    // The timestamp is written only when the list is non-empty, so an empty
                    // response leaves the old time in place and the next launch tries the network
                    // again.
                    if (citiesBean.allcity.size > 0) {
                        empty!!.visibility = View.GONE
                        if (type == "domair") {
                            SPUtils.put(this@ChuchaiCityListActivity, "plane_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()))
                        } else if (type == "train") {
                            SPUtils.put(this@ChuchaiCityListActivity, "train_time_change", TimeUtils.getDateFormatToLong(TimeUtils.getToday()))
                        } else if (type == "hotel") {
                            SPUtils.put(this@ChuchaiCityListActivity, "hotel_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()))
                        }
                    }

                }
                return false
            }

            override fun onFailed(throwable: Throwable): Boolean {
                return false
            }
        }, true)
    }

    /**
     * Appends o.allcity to cities and fills hotCities by name: a city is added when its
     * replaceStr-processed name contains the processed caller name, or the reverse. For example,
     * processed names "ab" and "abc" match in either order. Cities are taken from allcity when it
     * has entries, otherwise from hotcity, in which case cities stays unchanged. A city matching
     * several entries of cityNames is added once per match, and an empty processed name matches
     * every city.
     */
    private fun initList(o: CitiesBean, isFromNet: Boolean) {
        RetrofitUtil.log(isFromNet.toString() + "------" + "initList" + "-------" + Gson().toJson(o))
        // cities is null after onDestroy, so a network callback that arrives late changes nothing.
        if (cities != null) {
            if (o.allcity != null && o.allcity.size > 0) {
                val allcity = o.allcity
                cities!!.addAll(allcity)
                allcity.forEach {
                    cityNames?.forEach { name ->
                        println("allcity ${name.nameCn} it${it.name} : ${MvpActivity.replaceStr(it.name).contains(MvpActivity.replaceStr(name.nameCn)) || MvpActivity.replaceStr(name.nameCn).contains(MvpActivity.replaceStr(it.name))}")
                        if (MvpActivity.replaceStr(it.name).contains(MvpActivity.replaceStr(name.nameCn)) || MvpActivity.replaceStr(name.nameCn).contains(MvpActivity.replaceStr(it.name))) {
                            hotCities?.add(it)
                        }
                    }
                }
                RetrofitUtil.log("------" + "allcity" + "-------" + Gson().toJson(hotCities))
            } else if (o.hotcity != null && o.hotcity.size > 0) {
                val hotcity = o.hotcity
                hotcity.forEach {
                    cityNames?.forEach { name ->
                        println("hotcity ${name.nameCn} it${it.name} : ${MvpActivity.replaceStr(it.name).contains(MvpActivity.replaceStr(name.nameCn)) || MvpActivity.replaceStr(name.nameCn).contains(MvpActivity.replaceStr(it.name))}")
                        if (MvpActivity.replaceStr(it.name).contains(MvpActivity.replaceStr(name.nameCn)) || MvpActivity.replaceStr(name.nameCn).contains(MvpActivity.replaceStr(it.name))) {
                            hotCities?.add(it)
                        }
                    }
                }
                RetrofitUtil.log("------" + "hotcity" + "-------" + Gson().toJson(hotCities))
            }

            // Only the main list and hot grid are refreshed here, because only cities and
            // hotCities were changed.
            adapter!!.notifyDataSetChanged()
            hotAdapter!!.notifyDataSetChanged()
        }
    }

    private fun setSoftInputHiden() {
        AppUtils.initSoftInput(this)
    }

    /**
     * Must run after findViews. The header takes list position 0, which is why the click handler
     * ignores position 0 and subtracts one outside search mode.
     */
    private fun initView() {
        findViews()

        lv!!.addHeaderView(headerView)
        lv!!.setAdapter(adapter)
        gv_hot!!.setAdapter(hotAdapter)
        gv_history!!.setAdapter(historyAdapter)
        // The pinned header is inflated with lv as parent only for its layout parameters and is
        // not attached to it.
        lv!!.setPinnedHeader(layoutInflater.inflate(
                R.layout.city_list_fixed_header, (lv as ViewGroup?), false))
        lv!!.setOnScrollListener(adapter)
        dialog!!.visibility = View.INVISIBLE
        initHistory()

        // WRAP_CONTENT overlay with FLAG_NOT_FOCUSABLE, so it does not take key input focus while
        // letters are dragged; PixelFormat.TRANSLUCENT allows a see-through background.
        val lp = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, 5,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        windowManager.addView(dialog, lp)
        sb!!.setDialog(dialog)
        dialog_tv?.visibility = View.GONE
        // "热门" jumps to the header at position 0; any other letter uses the adapter's section
        // position plus one for the header. For example, touching "b" looks up section 'B', and if
        // that is 10 the list selects 11.
        sb!!.setOnTouchingLetterChangedListener(object : HotelSideBar.OnTouchingLetterChangedListener {

            override fun onTouchingLetterChanged(s: String) {
                dialog!!.visibility = View.VISIBLE
                dialog_tv!!.text = s
                dialog_tv!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
                if (s == "热门") {
                    lv!!.setSelection(0)
                    return
                }
                lv!!.setSelection(adapter!!.getPositionForSection(s.toUpperCase()[0]) + 1)
            }
        })

        // Dispatches on mode and then on search state; refused taps return before setResult, so
        // the activity stays open.
        lv!!.setOnItemClickListener { parent, view, positionList, id ->
            val result = Intent()
            if (isMutiChose) {
                if (isSearchMode) {
                    // In multi-select search the check goes through isItTheSameCity, so train mode
                    // compares fullp here, while the non-search branch below compares code
                    // directly.
                    if (isItTheSameCity(searchList!![positionList])) {
                        ToastUtils.showTextToast("出发城市与到达城市不可相同")
                        return@setOnItemClickListener
                    }
                    // isCheck lives on the bean shared by cities and searchList, so a city checked
                    // while searching still shows as checked after the search is cleared.
                    if (!searchList!![positionList].isCheck) {
                        searchList!![positionList].isCheck = true
                        cityName!!.add(searchList!![positionList])
                    } else {
                        searchList!![positionList].isCheck = false
                        cityName!!.remove(searchList!![positionList])
                    }
                    adapter!!.notifyDataSetChanged()
                    result.putExtra("code", searchList!![positionList].code)
                    result.putExtra("name", searchList!![positionList].name)
                    result.putExtra("fullp", searchList!![positionList].fullp)
                } else {
                    // Position 0 is the header view, which has no city behind it.
                    if (positionList == 0) return@setOnItemClickListener
                    if (cities!!.size > 0) {
                        // A same-city tap is refused before the city is toggled, so it stays out
                        // of cityName.
                        if (cities!![positionList - 1].code == cityCode) {
                            DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                            return@setOnItemClickListener
                        }
                        if (!cities!![positionList - 1].isCheck) {
                            cities!![positionList - 1].isCheck = true
                            cityName!!.add(cities!![positionList - 1])
                        } else {
                            cities!![positionList - 1].isCheck = false
                            cityName!!.remove(cities!![positionList - 1])
                        }
                        adapter!!.notifyDataSetChanged()
                        result.putExtra("code", cities!![positionList - 1].code)
                        result.putExtra("name", cities!![positionList - 1].name)
                        result.putExtra("fullp", cities!![positionList - 1].fullp)
                    }
                }
            } else {
                result.putExtra("index", index)
                result.putExtra("position", positionPlane)
                if (isSearchMode) {
                    result.putExtra("code", searchList!![positionList].code)
                    result.putExtra("name", searchList!![positionList].name)
                    result.putExtra("fullp", searchList!![positionList].fullp)
                    // The extras are filled before the same-city check, but on refusal setResult
                    // is never called, so nothing is returned.
                    if (isItTheSameCity(searchList!![positionList])) {
                        ToastUtils.showTextToast("出发城市与到达城市不可相同")
                        return@setOnItemClickListener
                    }
                    add2History(searchList!![positionList])
                } else {
                    if (positionList == 0) return@setOnItemClickListener
                    if (cities!!.size > 0) {
                        result.putExtra("code", cities!![positionList - 1].code)
                        result.putExtra("name", cities!![positionList - 1].name)
                        result.putExtra("fullp", cities!![positionList - 1].fullp)
                        // This branch compares code with cityCode directly, even in train mode,
                        // unlike the search branch above.
                        if (cities!![positionList - 1].code == cityCode) {
                            DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                            return@setOnItemClickListener
                        }
                        add2History(cities!![positionList - 1])
                    }
                }
                // Result code 8 is used by every path that returns a choice, including the
                // multi-select bottom bar.
                setResult(8, result)
                this@ChuchaiCityListActivity.finish()
            }
        }
        // Grid positions have no header offset. This always returns a single choice; in
        // multi-select mode findViews hides the hot grid.
        gv_hot!!.setOnItemClickListener { parent, view, position, id ->
            if (isItTheSameCity(hotCities!![position])) {
                DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                return@setOnItemClickListener
            }
            val result = Intent()
            result.putExtra("index", index)
            result.putExtra("position", positionPlane)
            result.putExtra("code", hotCities!![position].code)
            result.putExtra("name", hotCities!![position].name)
            result.putExtra("fullp", hotCities!![position].fullp)
            setResult(8, result)

            this@ChuchaiCityListActivity.finish()

        }
        // In single-select mode the tap returns the city at once; in multi-select mode it toggles
        // the bean like the main list and refreshes only the history grid.
        gv_history!!.setOnItemClickListener { parent, view, position, id ->
            if (!isMutiChose) {
                if (isItTheSameCity(historyCities!![position])) {
                    DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                    return@setOnItemClickListener
                }
                val result = Intent()
                result.putExtra("index", index)
                result.putExtra("position", positionPlane)
                result.putExtra("code", historyCities!![position].code)
                result.putExtra("name", historyCities!![position].name)
                result.putExtra("fullp", historyCities!![position].fullp)
                setResult(8, result)

                add2History(historyCities!![position])
                finish()
            } else {
                // Multi-select compares code directly, while the single-select branch above uses
                // isItTheSameCity.
                if (historyCities!![position].code == cityCode) {
                    DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                    return@setOnItemClickListener
                }
                if (!historyCities!![position].isCheck) {
                    historyCities!![position].isCheck = true
                    cityName!!.add(historyCities!![position])
                } else {
                    historyCities!![position].isCheck = false
                    cityName!!.remove(historyCities!![position])
                }
                historyAdapter!!.notifyDataSetChanged()
                val result = Intent()
                result.putExtra("code", historyCities!![position].code)
                result.putExtra("name", historyCities!![position].name)
                result.putExtra("fullp", historyCities!![position].fullp)
            }
        }
        et!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                showFiltedList(editable.toString())
            }

            // Empty text restores the full list: the adapter is detached, the header is removed
            // before being re-added so it is not attached twice, and a fresh adapter over cities
            // is attached. Otherwise every city in cities, not just the previous matches, is
            // tested after trimming. A city matches if its name contains the token, or if its
            // jianp or fullp starts with it, ignoring case; for example "BJ" matches jianp "bj".
            // Beans with null jianp are never matched.
            private fun showFiltedList(filterStr: String) {
                if (TextUtils.isEmpty(filterStr)) {
                    lv!!.setAdapter(null)
                    lv!!.removeHeaderView(headerView)
                    lv!!.addHeaderView(headerView)
                    adapter = CityListAdapter_pinned(this@ChuchaiCityListActivity, cities, isMutiChose)
                    lv!!.setAdapter(adapter)
                    isSearchMode = false

                    sb!!.visibility = View.VISIBLE
                    delete!!.visibility = View.GONE
                } else {
                    delete!!.visibility = View.VISIBLE
                    searchList!!.clear()
                    for (i in 0 until cities!!.size) {
                        val bean = cities!![i]
                        val token = filterStr.trim()
                        if (bean.jianp != null) {
                            if (bean.name.contains(token) || bean.jianp.toLowerCase().startsWith(token.toLowerCase()) || bean.fullp.toLowerCase().startsWith(filterStr.trim().toLowerCase())) {
                                searchList!!.add(bean)
                            }
                        }
                    }
                    // The header is removed while searching, so list positions line up with
                    // searchList.
                    adapter!!.refresh(searchList)
                    lv!!.removeHeaderView(headerView)
                    lv!!.setAdapter(adapter)
                    isSearchMode = true

                    sb!!.visibility = View.GONE
                }
            }
        })

        // While the keyboard is up, cancel replaces back and the side bar is hidden; both are
        // restored when it closes.
        KeyboardChangeListener(this).setKeyBoardListener { isShow, keyboardHeight ->
            LogFactory.d("onKeyboardChange----$isShow")
            cancel!!.visibility = if (isShow) View.VISIBLE else View.GONE
            back!!.visibility = if (isShow) View.GONE else View.VISIBLE
            sb!!.visibility = if (isShow) View.GONE else View.VISIBLE
        }

        back!!.setOnClickListener(this)
        delete!!.setOnClickListener(this)
        cancel!!.setOnClickListener(this)

    }

    /**
     * Looks up views and shows or hides parts by isMutiChose, so it relies on initData having run.
     * The overlay is inflated with no parent because initView adds it to the WindowManager.
     */
    private fun findViews() {
        sb = findViewById(R.id.side_bar2) as HotelSideBar
        dialog = layoutInflater.inflate(R.layout.layout_city_fixed_header, null) as FrameLayout
        dialog_tv = dialog!!.findViewById(R.id.city_list_dialog_text) as TextView
        lv = findViewById(R.id.hotel_city_list_lv) as PinnedHeaderListView
        et = findViewById(R.id.et_cityList_search) as EditText
        back = findViewById(R.id.city_list_back)
        delete = findViewById(R.id.city_list_delete)
        cancel = findViewById(R.id.city_list_cancel)
        headerView = View.inflate(this, R.layout.layout_city_list_header, null)
        tvHot = headerView!!.findViewById(R.id.textView5) as TextView
        history_tv = headerView!!.findViewById(R.id.city_list_header_history_tv) as TextView
        gv_hot = headerView!!.findViewById(R.id.gv_city_hot) as MyGridView
        gv_hot?.setBackgroundColor(Utils.getColor("#F2F4F7"))
        gv_history = headerView!!.findViewById(R.id.gv_city_history) as MyGridView
        bottom = findViewById(R.id.rl_Bottom) as RelativeLayout
        llTop = findViewById(R.id.ll_top_title) as LinearLayout
        top = findViewById(R.id.top_title)
        empty = findViewById(R.id.empty_view) as LinearLayout

        if (isMutiChose) {
            bottom!!.visibility = View.VISIBLE
            top!!.visibility = View.VISIBLE
            llTop!!.visibility = View.GONE

            gv_hot!!.visibility = View.GONE
            tvHot!!.visibility = View.GONE
        } else {
            bottom!!.visibility = View.GONE
            top!!.visibility = View.VISIBLE
            llTop!!.visibility = View.GONE

            gv_hot!!.visibility = View.VISIBLE
            tvHot!!.visibility = View.VISIBLE
        }
        // This runs after both branches, so the hot label ends up hidden in every mode.
        tvHot?.visibility = View.GONE

        // The bottom confirm bar is hidden while the keyboard is up and comes back only in
        // multi-select mode.
        SoftHideKeyBoardUtil.assistActivity(this, object : SoftHideKeyBoardUtil.KeyBoardListener {

            override fun keyBoardUp() {
                bottom!!.visibility = View.GONE
            }

            override fun keyBoardDown() {
                if (isMutiChose) {
                    bottom!!.visibility = View.VISIBLE
                } else {
                    bottom!!.visibility = View.GONE
                }
            }
        })

        // Passes each checked city to add2History and returns cityName as "citys" under result
        // code 8; an empty selection is still returned, and no index or position extras are
        // included.
        bottom!!.setOnClickListener {
            if (cityName != null) {
                if (cityName!!.size > 0) {
                    for (i in cityName!!.indices) {

                        add2History(cityName!![i])

                    }
                }
            }
            val intent = Intent()
            intent.putExtra("citys", cityName as Serializable?)
            this@ChuchaiCityListActivity.setResult(8, intent)
            this@ChuchaiCityListActivity.finish()
        }


    }


    /**
     * The overlay is attached to the WindowManager rather than the activity's views, so it is
     * removed here at once. The lists are nulled so a late initList call does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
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
     * Clearing the text fires afterTextChanged, which restores the full list; cancel also closes
     * the keyboard and swaps back in for cancel.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.city_list_back -> this@ChuchaiCityListActivity.finish()
            R.id.city_list_delete -> et!!.setText("")
            R.id.city_list_cancel -> {
                et!!.setText("")
                AppUtils.closeSoftInput(this)
                cancel!!.visibility = View.GONE
                back!!.visibility = View.VISIBLE
            }
        }
    }

    private fun add2History(bean: CitiesBean.CityBean) {
    }

    /**
     * For example, in train mode a bean with fullp "beijing" and cityCode "beijing" returns true;
     * in any other mode the bean's code is compared instead.
     */
    fun isItTheSameCity(cityBean: CitiesBean.CityBean): Boolean {
        // 火车按全拼比较，其余按城市代码比较
        val cityId = if (from == "train") cityBean.fullp else cityBean.code
        return cityId == cityCode
    }

}
