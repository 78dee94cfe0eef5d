/*
 * Stores one route entry of a quotation as a Kotlin data class. Every property is a nullable var
 * that defaults to null, so an instance can be created empty and filled in field by field, and
 * equals, hashCode and copy cover all properties.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

/**
 * Dates, times, transit time and fly time are plain strings with no parsing or format check.
 * Besides id, only voyage, sort and level are numeric.
 */
data class AirQuotationRoute(
        var id: Long? = null,
        var inquiryOrderno: String?= null,
        var quotationOrderno: String?= null,
        var airline: String?= null,
        var shareCarrier: String ?= null,
        var departAirportCode: String?= null,
        var departAirportName: String ?= null,
        var arriveAirportCode: String?= null,
        var arriveAirportName: String?= null,
        var departCityCode: String?= null,
        var arriveCityCode: String?= null,
        var departCityName: String?= null,
        var arriveCityName: String?= null,
        var transitCityCode: String ?= null,
        var transitCityName: String?= null,
        var transitTime: String?= null,
        var departDate: String?= null,
        var arriveDate: String?= null,
        var departTime: String?= null,
        var arriveTime: String ?= null,
        var freightCode: String?= null,
        var flyTime: String?= null,
        var planeStyle: String?= null,
        var arriveTerminal: String?= null,
        var departTerminal: String?= null,
        var voyage: Int?= null,
        var sort: Int?= null,
        var level: Int?= null,
        var carrieCode: String?= null
)
