/*
 * Data class grouping a cid, a login user id and a list of passenger TrainUserIdtypeBean entries.
 */
package com.velratro.tmc.bean

import com.velratro.tmc.train.bean.TrainUserIdtypeBean

data class TrainCheckBean(
        var cid: String,
        var loginuserid: String,
        var passengers: List<TrainUserIdtypeBean>
)
