/*
 * Mutable title and value pair that JingTingListBeanViewBinder shows as one list row.
 */
package com.velratro.tmc.common.dialog.jingting

data class JingTingCell (var title:String,var value:String)
