/*
 * Serializable holder of basic and recommended insurance lists with must and buy flags.
 */
package com.velratro.tmc.plane.bean

import java.io.Serializable
import java.util.ArrayList

class InsuranceRoot (var isMust:Boolean,var isBuy:Boolean,var basics:ArrayList<InsuranceBean>,var recommend:ArrayList<InsuranceBean>):Serializable
