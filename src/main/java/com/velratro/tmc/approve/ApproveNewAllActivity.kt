/*
 * Declares an activity on BaseActivity that supplies its layout resource through getLayoutId and
 * overrides the initView, initData and setViews hooks.
 */
package com.velratro.tmc.approve

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity

class ApproveNewAllActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_plane_international_query_layout
    override fun initView() {
        TODO("Not yet implemented")
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun setViews() {
        TODO("Not yet implemented")
    }
}
