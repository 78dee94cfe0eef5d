/*
 * Leaves each bean unchanged; the activity still runs every fetched page through it.
 */
package com.velratro.tmc.personalcenter.activity

import com.velratro.tmc.train.bean.UserBean
import com.iolll.telvobex.ifunction.IFunction

object ContactsListNoOpRun : IFunction.Run<UserBean> {
    override fun run(bean: UserBean) {
    }

}
