/*
 * isHotel may be null; orderNo comes after it, so callers who omit isHotel must pass orderNo by
 * name.
 */
package com.velratro.tmc.common.bean

class PayListBean (var name:String,var startName:String,var endName:String,var isHotel:Boolean ? = false,var orderNo:String)
