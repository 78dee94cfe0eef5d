/*
 * Holds one passenger's verification result: captcha, identity and mobile statuses, and empId for
 * matching.
 */
package com.velratro.tmc.train.activity

class VerifyBean(
    //验证码
    var captcha: String?,
    var cardType: String,
    var cardNo: String,
    //乘客姓名
    var passengerName: String,
    var encMobileNo: String,
    //身份核验状态
    var status: String,
    //手机核验状态
    var mobileStatus: String,
    var empId: Int
)
