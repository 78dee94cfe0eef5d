/*
 * Groups the have, vip and login flags with a non-null ACC12306 account.
 */
package com.velratro.tmc.common.bean

class Have12306Bean(var have:Boolean,var vip:Boolean,var account12306:ACC12306,var login:Boolean)
