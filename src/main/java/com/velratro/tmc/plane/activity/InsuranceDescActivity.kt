/*
 * Shows the insurance descriptions passed in the intent as a horizontal, scaled carousel, with an
 * indicator strip and a title that follow the scroll. onCreate reads the selected bean and the
 * full list, feeds the list to a MultiTypeAdapter that draws each page with InsuranceBeanWebVB,
 * and attaches BannerScaleHelperX to the carousel. After layout it scrolls to the selected bean.
 * Each scroll-state change stores the last visible position in isShowIndex, and refreshIndicator
 * copies that index into the indicator adapter and the title.
 */
package com.velratro.tmc.plane.activity

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import butterknife.ButterKnife

import com.velratro.tmc.R
import com.velratro.tmc.plane.bean.InsuranceBean
import com.velratro.tmc.plane.bean.InsuranceBeanWebVB
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelperX
import com.velratro.tmc.views.recyclerBanner.IndicatorAdapter

import kotlinx.android.synthetic.main.activity_insurance_desc.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class InsuranceDescActivity : AppCompatActivity() {

    private val adapter = MultiTypeAdapter()
    private val items = Items()
    private lateinit var beans: ArrayList<InsuranceBean>
    private lateinit var selectBean: InsuranceBean
    private var indicatorAdapter: IndicatorAdapter? = null
    /**
     * Index shared by beans and the adapter items. It starts at 0 and changes only in
     * onScrollStateChanged.
     */
    private var isShowIndex: Int = 0

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_desc)
        ButterKnife.bind(this)
        // Both extras are required, because a missing or mistyped extra makes the cast throw
        // during onCreate.
        selectBean = intent.getSerializableExtra("insuranceBean") as InsuranceBean
        beans = intent.getSerializableExtra("insuranceBeans") as ArrayList<InsuranceBean>

        // items takes beans in the same order, so adapter position n is beans[n]; refreshIndicator
        // relies on this when it reads beans[isShowIndex].
        items.addAll(beans)
        // The binder gets a null listener, so the pages are display only here.
        adapter.register(InsuranceBean::class.java, InsuranceBeanWebVB(null))
        adapter.items = items

        titleView.setTitle(selectBean.name)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        webViewVp.layoutManager = layoutManager
        webViewVp.adapter = adapter

        val bannerHelper = BannerScaleHelperX()
        bannerHelper.setItemViewAnimeListenerDefault(BannerScaleHelperX.VPAnimeListener)
        bannerHelper.attachToRecyclerView(webViewVp)

        val indicatorLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bannerIndocator!!.layoutManager = indicatorLayoutManager
        indicatorAdapter = IndicatorAdapter(IndicatorAdapter.getInRangePosition)
        bannerIndocator!!.adapter = indicatorAdapter

        // Matches by id rather than by equality, since the deserialized selectBean is a separate
        // instance from the list entries. If no id matches, index is -1.
        val selsctBean = beans.find {
            it.id == selectBean.id
        }
        val index = beans.indexOf(selsctBean)
        // post waits until the RecyclerView has been laid out, so the smooth scroll has measured
        // children to move to.
        webViewVp.post {
            webViewVp.smoothScrollToPosition(index)
        }

        // Track the last visible page so the indicator and title follow the scroll
        webViewVp.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = (recyclerView.layoutManager)
                if (layoutManager is LinearLayoutManager) {
                    // For example, if pages 2 and 3 are both partly visible when scrolling
                    // settles, isShowIndex becomes 3.
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()

                    isShowIndex = lastPosition
                }

                refreshIndicator()
            }
        })

        refreshIndicator()
    }

    /**
     * Locks on the activity instance; it is called from onCreate and from the scroll callback.
     */
    @Synchronized
    protected fun refreshIndicator() {
        indicatorAdapter!!.setSize(items.size)
        indicatorAdapter!!.setPosition(isShowIndex)
        indicatorAdapter!!.notifyDataSetChanged()

        // Reads the same index as the indicator, so the title and the highlighted dot always point
        // at one bean.
        titleView.setTitle(beans.get(isShowIndex).name)
    }

}
