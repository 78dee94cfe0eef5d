/*
 * Mutable holder tying an account and pass to its id, companyid and empid.
 */
package com.velratro.tmc.common.bean

class ACC12306 (var id:Int,var companyid:Int,var empid:Int,var account:String,var pass:String)
