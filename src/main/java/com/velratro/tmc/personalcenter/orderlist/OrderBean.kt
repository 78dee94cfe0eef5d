/*
 * Holds the values for one order-list entry: two icon ids, title and value text fields, a status
 * code, a price, a flag and an untyped payload t, all mutable.
 */
package com.velratro.tmc.personalcenter.orderlist

data class OrderBean(
        var typeIc: Int,
        var title1: String,
        var line1value: String,
        var title2: String,
        var line2value: String,
        var line2value2: String,
        var title3: String,
        var line3value: String,
        var title4: String,
        var line4value: String,
        var title5: String,
        var line5value: String,
        var statusIc: Int,
        var status: Int,
        var price: String,
        var isTuiGaiQian: Boolean,
        var t: Any,
        var wfText: String
)
