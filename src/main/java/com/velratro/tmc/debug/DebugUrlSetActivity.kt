/*
 * Lists the entries of Url.urls and lets the user pick the active one. Picking a row stores its
 * position in Url.using, passes the same position to RxRetrofitManager, RetrofitUtil and INS, and
 * shows getUrl(position) in select_url_tv. Row positions serve as indexes, so items must keep the
 * order of urls.
 */
package com.velratro.tmc.debug

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager

import com.velratro.tmc.R
import com.velratro.tmc.net.INS
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.Url
import com.velratro.tmc.utils.Url.DebugUrl
import com.velratro.tmc.utils.Url.getUrl
import com.velratro.tmc.utils.Url.urls
import com.velratro.tmc.utils.Url.using
import com.velratro.tmc.utils.interfaces.OnItemClick

import kotlinx.android.synthetic.main.activity_debug_url_set.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class DebugUrlSetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_url_set)

        // This runs after setContentView, which select_url_tv needs, and shows the entry already
        // in use.
        refreshUrl(using)
        items.addAll(urls)
        adapter.register(DebugUrl::class.java, DebugUrlViewBinder(object : OnItemClick<DebugUrl>() {
            override fun onClick(t: DebugUrl, position: Int) {
                super.onClick(t, position)
                // Url.using and each setUrl call receive the same row index.
                Url.using = position
                RxRetrofitManager.getInstance().setUrl(position)
                RetrofitUtil.setUrl(position)
                INS.setUrl(position)
                refreshUrl(position)
            }
        }))
        adapter.setItems(items)
        debug_url_list.adapter = adapter
        debug_url_list.layoutManager = LinearLayoutManager(this)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }

    /**
     * Property initializers run at construction, so both exist before onCreate uses them.
     */
    val adapter = MultiTypeAdapter()
    val items = Items()

    private fun refreshUrl(position: Int) {
        select_url_tv.text = getUrl(position)
    }

}
