/*
 * Holds a showReason string together with a mutable list of WbReasonBean entries.
 */
package com.velratro.tmc.bean

import com.velratro.tmc.train.bean.WbReasonBean

import java.util.ArrayList

class ReasonRoot(var showReason: String, var reasons: ArrayList<WbReasonBean>){
}
