/*
 * One search leg: departure, transfer and arrival codes and names, an integer type flag, and
 * departure and arrival time bounds kept as strings.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

data class Route(
        var departCode: String? = null,
        var departName: String? = null,
        var transferCode: String? = null,
        var arriveCode: String? = null,
        var arriveName: String? = null,
        var type: Int = 0,
        var departTimeStart: String? = null,
        var departTimeEnd: String? = null,
        var arriveTimeStart: String? = null,
        var arriveTimeEnd: String? = null
)
