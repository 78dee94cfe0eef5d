/*
 * Debug screen that shows the buttons layout on the app's configuration context.
 */
package com.velratro.tmc.debug

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.velratro.tmc.R
import com.velratro.tmc.utils.AppUtils

class DebugButtonsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buttons)
        // The list holds one empty string, so the printed count is 1.
        println("aaaappppppp${arrayListOf("").map{it}.size}")

    }

    /**
     * Resources then come from the context that AppUtils returns, not from the raw one.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }
}
