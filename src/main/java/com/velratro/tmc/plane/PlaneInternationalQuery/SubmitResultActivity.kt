/*
 * Shows a confirmation screen after a requirement sheet is submitted or a quote plan is chosen,
 * and offers navigation onward. lunchActivity passes orderNo and type as extras, and onCreate
 * reads them back. Whether type is empty decides the message and whether the order-list button is
 * shown. Both buttons start the next screen and finish this one, and the detail screen receives
 * orderNo under the lowercase key orderno.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.utils.AppUtils
import com.iolll.telvobex.kt.isEmptyIO

class SubmitResultActivity : AppCompatActivity() {
    private var orderNo = ""
    private var type = ""
    companion object {
        fun lunchActivity(orderNo: String,type:String, context: Context) {
            val intent = Intent(context, SubmitResultActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_result)
        orderNo = intent.getStringExtra("orderNo").toString()
        type = intent.getStringExtra("type").toString()

        val tv = findViewById<TextView>(R.id.resultTv)
        // An empty type means a requirement sheet was just submitted and awaits a quote; a
        // non-empty type means a quote plan was chosen, so the list button is hidden.
        tv.text = if (isEmptyIO(type)) "您的需求单已经提交成功，我们将尽快给您报价方案，请耐心等待。" else "报价方案选择成功，客服正在为您下单..."
        findViewById<Button>(R.id.gotoListBtn).visibility= if (isEmptyIO(type)) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.gotoListBtn).setOnClickListener {
            //订单列表
            startActivity(Intent(this, PlaneInterSheetListActivity::class.java))
            finish()
        }
        findViewById<Button>(R.id.gotoDetailBtn).setOnClickListener {
            //订单详情
            val detailIntent = Intent(this, PlaneInterNationalDetailActivity::class.java)
            detailIntent.putExtra("orderno", orderNo)
            startActivity(detailIntent)
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }
}
