/*
 * Holds the editable list of flight legs for a flight query and shows it in a RecyclerView through
 * a MultiTypeAdapter. The adapter draws Route rows and, for multi-leg trips, a trailing String row
 * that adds legs. The type argument set by newInstance decides the starting rows in initData. Row
 * callbacks record the tapped position in selectIndex and open a calendar or city picker, and
 * onActivityResult writes the picked value into the Route at that position. wfFlag carries a
 * two-step date pick across two calendar results, and callers read the outcome through getItems or
 * getRoutes.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.common.CldActivity
import com.velratro.tmc.common.InterNationalCityActivity
import com.velratro.tmc.livinglaw.bean.ContentManageDto
import com.velratro.tmc.plane.fragment.BasePlaneHomeFragment2
import com.velratro.tmc.utils.LogFactory
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.iolll.telvobex.kt.isEmptyIO

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class RoutesFragment : Fragment() {
    /**
     * Step of the chained date pick: 0 while the departure date is awaited, 1 once it is stored
     * and the return-date calendar has been opened; the date callbacks reset it to 0.
     */
    var wfFlag = 0
    /**
     * Adapter position of the row whose picker is open; every picker result is applied to items at
     * this index, so it must be set before the picker starts.
     */
    private var selectIndex = 0
    private val items = Items()
    private val adapter = MultiTypeAdapter()
    private var type = 0

    /**
     * Returns the live list the adapter shows, not a copy, so changes made through it appear after
     * the next notify.
     */
    fun getItems(): Items {
        return items
    }

    /**
     * Builds the legs to submit: String rows are skipped, Route rows of any type other than 1 are
     * added as they are, and each type 1 row is followed by a generated reverse leg, so one
     * round-trip row yields two routes.
     */
    fun getRoutes(): ArrayList<Route> {
        val list: ArrayList<Route> = ArrayList<Route>()
        items.forEach {
            if (it is Route) {
                if (it.type == 1) {
                    list.add(it)
                    // The return leg gets the arrival date of the outbound as its departure date
                    // (the day after the departure, as the row shows, when none was picked), and
                    // the outbound departure date as its arrival date.
                    val route = getRoute(1).apply {
                        departName = it.arriveName
                        departCode = it.arriveCode
                        arriveCode = it.departCode
                        arriveName = it.departName
                        departTimeStart = if (isEmptyIO(it.arriveTimeStart)) TimeUtils.getTomorrow(it.departTimeStart) else it.arriveTimeStart
                        arriveTimeStart = it.departTimeStart
                    }
                    list.add(route)
                } else {
                    list.add(it)
                }

            }
        }
        return list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_routes_plane, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    /**
     * Without arguments this returns before any binder or adapter is set, leaving the list empty;
     * binders are registered before setItems so each item class has a view binder when rows are
     * drawn.
     */
    private fun initData() {
        val bundle = arguments
        if (null == bundle)
            return
        items.clear()
        adapter.register(Route::class.java, RouteBeanViewBinder(object : OnItemClick<Route>() {
            override fun onClick(t: Route?, position: Int) {
                super.onClick(t, position)
            }

            override fun onEdit(t: Route?, position: Int) {
                super.onEdit(t, position)
                // Both date callbacks restart the chained pick at the departure step and differ
                // only in the value passed to getFragmentFlag for the request code.
                wfFlag = 0
                selectIndex = position
                val intent = Intent(context, CldActivity::class.java)
                intent.putExtra("KEY_FIRST_TAG", Utils.getString(R.string.plane_query_to_toast))
                intent.putExtra("KEY_ISSINGLE", true)
                intent.putExtra("KEY_INTERVAL_DAY_FIRST", TimeUtils.getToday())
                startActivityForResult(intent, BasePlaneHomeFragment2.getFragmentFlag(0))
                ToastUtils.showTextToast(Utils.getString(R.string.plane_query_todate_toast))
            }

            override fun onSet(t: Route?, position: Int) {
                super.onSet(t, position)
                wfFlag = 0
                selectIndex = position
                val intent = Intent(context, CldActivity::class.java)
                intent.putExtra("KEY_FIRST_TAG", Utils.getString(R.string.plane_query_to_toast))
                intent.putExtra("KEY_ISSINGLE", true)
                intent.putExtra("KEY_INTERVAL_DAY_FIRST", TimeUtils.getToday())
                startActivityForResult(intent, BasePlaneHomeFragment2.getFragmentFlag(1))
                ToastUtils.showTextToast(Utils.getString(R.string.plane_query_todate_toast))
            }

            // onUse asks for the departure city with request code 0 and onDel for the arrival city
            // with code 1; onActivityResult tells the two apart by these codes.
            override fun onUse(t: Route?, position: Int) {
                super.onUse(t, position)
                selectIndex = position
                startActivityForResult(InterNationalCityActivity.startIntent(context!!), 0)
            }

            override fun onDel(t: Route?, position: Int) {
                super.onDel(t, position)
                selectIndex = position
                startActivityForResult(InterNationalCityActivity.startIntent(context!!), 1)
            }
        }))
        adapter.register(String::class.java, AddRouteBeanViewBinder(object : OnItemClick<String>() {
            override fun onClick(t: String?, position: Int) {
                super.onClick(t, position)
                // Each Route row lacking a departure or arrival name gets its own toast with its
                // 1-based leg number, and if any row is incomplete no leg is added.
                var flag =1 ;
                items.forEachIndexed { index, it ->
                    var i = index + 1;
                    if (it is Route) {
                        if (isEmptyIO(it.departName) || isEmptyIO(it.arriveName)) {
                            Utils.toast("请完善第" + i.toString() + "段行程的出发城市/到达城市")
                            flag=0 ;
                        }
                    }
                }
                if (flag==1){
                    // Inserts before the last item, the add row, passing 7 × the add row's
                    // position to getLaterDay with tomorrow; with two legs the add row sits at
                    // position 2, giving 14, a week after the 7 used for the second leg.
                    items.add(items.size - 1, getRoute(3, TimeUtils.getLaterDay(TimeUtils.getTomorrow(), 7 * position)))
                    adapter.notifyDataSetChanged()
                }

            }
        }))
        // A missing type key reads as 0, giving one type 0 row; type 2 starts with two type 3 rows
        // a week apart plus the add row, and any other value leaves the list empty.
        type = bundle.getInt("type")
        when (type) {
            0 -> {
                items.add(getRoute(0))
            }
            1 -> {
                items.add(getRoute(1))
            }
            2 -> {
                items.add(getRoute(3))
                items.add(getRoute(3, TimeUtils.getLaterDay(TimeUtils.getTomorrow(), 7)))
                items.add("再加一程")
            }
        }
        adapter.setItems(items)
        // view is non-null here because onActivityCreated runs after onCreateView has returned the
        // inflated layout.
        view!!.findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.listView).adapter = adapter

    }


    /**
     * New rows depart on the date from getTomorrow unless a date is given; every other field keeps
     * the Route default.
     */
    private fun getRoute(type: Int, dtime: String = TimeUtils.getTomorrow()): Route {
        return Route().apply {
            this.type = type
            this.departTimeStart = dtime
        }
    }

    private fun initView() {
        initlistener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 9 carries a calendar date and 8 a city; each branch changes
        // items[selectIndex] only when that item is a Route, and the list is redrawn after any
        // result, including other codes.
        when (resultCode) {
            9 -> {
                when (requestCode) {
                    // With request code 25, the first result (wfFlag 0) stores the departure date
                    // and at once opens a second calendar for the return date, seeded with the
                    // row's current arrival date; the next code 25 result, with wfFlag 1, stores
                    // the arrival date.
                    25 -> when (wfFlag) {
                        0 -> {
                            val route = items[selectIndex]
                            if (route is Route) {
                                data?.let { route.departTimeStart = it.getStringExtra("KEY_RESULT_FIRST") }
                                // wfFlag moves to 1 even when data is null, so the next code 25
                                // result is still taken as the return date.
                                wfFlag = 1
                                val intent = Intent(context, CldActivity::class.java)
                                intent.putExtra("KEY_FIRST_TAG", Utils.getString(R.string.plane_query_back_toast))
                                intent.putExtra("KEY_ISSINGLE", true)
                                intent.putExtra("KEY_INTERVAL_DAY_FIRST", route.arriveTimeStart)
                                ToastUtils.showTextToast(Utils.getString(R.string.plane_query_backdate_toast))
                                startActivityForResult(intent, BasePlaneHomeFragment2.getFragmentFlag(1))
                            }
                        }
                        else -> {
                            val route = items[selectIndex]
                            if (route is Route) {
                                println("start" + route.arriveTimeStart)
                                data?.let { route.arriveTimeStart = it.getStringExtra("KEY_RESULT_FIRST") }
                                println("start" + route.arriveTimeStart)
                            }

                        }
                    }
                    else -> {
                        // Any other calendar request code sets the arrival date directly on the
                        // selected row.
                        val route = items[selectIndex]
                        if (route is Route) {
                            data?.let {
                                route.arriveTimeStart = it.getStringExtra("KEY_RESULT_FIRST")
                                // When the chosen arrival date is earlier than the departure date,
                                // the departure date is moved to match it. Both dates are compared
                                // as yyyy-MM-dd timestamps.
                                if (TimeUtils.getTimeStamp(route.arriveTimeStart, "yyyy-MM-dd") < TimeUtils.getTimeStamp(route.departTimeStart, "yyyy-MM-dd")) {
                                    route.departTimeStart = route.arriveTimeStart
                                }
                            }
                        }
                    }
                }

            }
            8 -> {
                // Null data gives null name and code, and the let blocks below then leave the row
                // unchanged.
                val name = data?.getStringExtra("name")
                val code = data?.getStringExtra("code")
                // Request code 0 comes from onUse and fills the departure side; any other code,
                // such as 1 from onDel, fills the arrival side.
                when (requestCode) {
                    0 -> {
                        //出发地
                        val route = items[selectIndex]
                        if (route is Route) {
                            data?.let {
                                route.departCode = code
                                route.departName = name
                            }
                        }
                    }
                    else -> {
                        //到达地
                        val route = items[selectIndex]
                        if (route is Route) {
                            data?.let {
                                route.arriveCode = code
                                route.arriveName = name
                            }
                        }
                    }
                }
                LogFactory.d("$name------->$code")
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun initlistener() {

    }

    private fun updateBanner(bannerLists: ArrayList<ContentManageDto>) {

    }

    companion object {

        private val TAG = "BannerXFragment"

        /**
         * Stores type in the arguments so initData can read it once the view has been created.
         */
        fun newInstance(type: Int): RoutesFragment {
            return RoutesFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }


}
