/*
 * One day cell: millisecond time, week label, day-of-month text, selection flag.
 */
package com.velratro.tmc.views.hotelDateSelectView

data class HotelDeteBean(
        var time: Long,
        var weekName: String,
        var monthDay: String,
        var isSelected: Boolean? = false)
