/*
 * Activity that only shows the layout holding the date strip, passing
 * AppUtils.getConfigurationContext(newBase) to the superclass in place of the context it receives.
 */
package com.velratro.tmc.views.hotelDateSelectView

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.velratro.tmc.R
import com.velratro.tmc.utils.AppUtils

class HotelDateSelectViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_date_select_view)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }
}
