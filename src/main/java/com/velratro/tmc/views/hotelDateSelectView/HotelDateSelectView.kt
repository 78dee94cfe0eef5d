/*
 * Shows a horizontal RecyclerView strip of day cells: up to seven days before the selected day
 * that are not earlier than today's date, then the selected day, then seven days after it.
 * Assigning selectTime records in isBefore whether the new time is earlier than the old one,
 * rebuilds the whole list around it and scrolls to the selected cell. A tap on a cell assigns that
 * cell's time to selectTime, then passes the cell's bean to selectCallBack.
 */
package com.velratro.tmc.views.hotelDateSelectView

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.velratro.tmc.R
import com.velratro.tmc.utils.interfaces.OnItemClick
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HotelDateSelectView : LinearLayout {
    public var isBefore = false
        get

    lateinit var manager: LinearLayoutManager
    var selectTime: Long = 0
        set(value) {
            // Compares against the old value before it is replaced; the first assignment, from
            // init, sees 0, so isBefore starts false.
            isBefore = field > value
            field = value
            initSelectTime()
        }

    var selectCallBack: ((HotelDeteBean?) -> Unit)? = null
    val adapter = MultiTypeAdapter()
    val items = Items()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
        array.recycle()
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.layout_hotel_date_select_view, this)
        // Must be set before selectTime is first assigned below, because the setter's rebuild
        // scrolls through this lateinit manager and would throw otherwise.
        manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.dateSelectRecyclerView).layoutManager = manager
        findViewById<RecyclerView>(R.id.dateSelectRecyclerView).adapter = adapter

        adapter.items = items
        adapter.register(HotelDeteBean::class.java, HotelDeteBeanViewBinder(object : OnItemClick<HotelDeteBean>() {
            override fun onClick(t: HotelDeteBean?, position: Int) {
                super.onClick(t, position)
                t?.let { selectTime = t.time }
                selectCallBack?.invoke(t)
            }
        }))
        // A new view always has 0 here, so the strip first centers on the current device time.
        if (selectTime == 0L) {
            selectTime = System.currentTimeMillis()
        }
    }

    private fun initSelectTime() {
        items.clear()
        // The before-days are filtered against today: with selectTime now, all seven are dropped
        // and the selected cell comes first; with selectTime three days ahead, three are kept.
        val temItems = getDay(true, 7, selectTime)
        items.addAll(temItems)
        items.add(getBean(selectTime, true))
        // Index of the selected cell, taken after the filtered before-days are added so it stays
        // right however many were dropped.
        val position = items.size - 1
        items.addAll(getDay(false, 7, selectTime))
        print("items" + items.size)
        adapter.notifyDataSetChanged()
        // keep the selected day two cells away from the left edge
        manager.scrollToPositionWithOffset(position,  ( manager.getChildAt(0)?.width)?.times(2) ?: 0)
    }


    private fun getBean(time: Long, isSelect: Boolean): HotelDeteBean {
        return HotelDeteBean(time, getWeekName(time), getDD(time), isSelect)
    }

    private fun getDay(isBefore: Boolean, dayCount: Int, time: Long): ArrayList<HotelDeteBean> {

        val items = ArrayList<HotelDeteBean>()
        println("22222" + isBefore)
        if (isBefore) {
            for (i in dayCount downTo   1) {
                println("3333333" + getDD(time))
                val temItem = time - i * 1000 * 60 * 60 * 24
                // A day is kept if its time is not before now, or if its zero-padded yyyyMMdd
                // string, which sorts like the date, is not before today's, so today's date stays
                // even at an earlier hour.
                if (temItem > System.currentTimeMillis()) {
                    items.add(HotelDeteBean(temItem, getWeekName(temItem), getDD(temItem), false))

                } else if (temItem == System.currentTimeMillis()) {
                    items.add(HotelDeteBean(temItem, getWeekName(temItem), getDD(temItem), false))

                } else if (SimpleDateFormat("yyyyMMdd").format(Date(temItem)).compareTo(SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))) >= 0) {
                    items.add(HotelDeteBean(temItem, getWeekName(temItem), getDD(temItem), false))

                } else {
                    println("该日期小于设备端今天故忽略" + getDD(temItem))
                }
            }
        } else {
            for (i in 1..dayCount) {
                println("iiiiiiiiiiiii  " + i)
                // Fixed 24-hour steps with no lower bound check; for dayCount 7 the Int product
                // peaks at 604800000, inside Int range.
                val temItem = time + i * 1000 * 60 * 60 * 24
                items.add(HotelDeteBean(temItem, getWeekName(temItem), getDD(temItem), false))
            }
        }
        println("${items.size} eeeeee ")
        return items
    }


    fun getDD(time: Long): String {
        return SimpleDateFormat("dd").format(Date(time))
    }

    private fun getWeekName(time: Long): String {
        return getWeekDay(time)
    }


    /**
     * 获取给定时间是星期几
     */
    private fun getWeekDay(time: Long): String {
        var weekDay = ""
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        calendar.add(Calendar.DATE, 0)

        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> weekDay = "" + "一"
            Calendar.TUESDAY -> weekDay = "" + "二"
            Calendar.WEDNESDAY -> weekDay = "" + "三"
            Calendar.THURSDAY -> weekDay = "" + "四"
            Calendar.FRIDAY -> weekDay = "" + "五"
            Calendar.SATURDAY -> weekDay = "" + "六"
            Calendar.SUNDAY -> weekDay = "" + "日"
        }
        return weekDay
    }

}
