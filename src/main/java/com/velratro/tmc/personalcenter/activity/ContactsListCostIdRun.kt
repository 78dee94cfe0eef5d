/*
 * Copies each contact's costCode into costId; the activity applies this to every fetched non-empty
 * page.
 */
package com.velratro.tmc.personalcenter.activity

import com.velratro.tmc.train.bean.UserBean
import com.iolll.telvobex.ifunction.IFunction

object ContactsListCostIdRun : IFunction.Run<UserBean> {
    override fun run(bean: UserBean) {
        bean.costId = bean.costCode
    }
}
