/*
 * Serializable carrier for an order's insurance names as a single string.
 */
package com.velratro.tmc.plane.bean

import java.io.Serializable

class OrderDetailExtendData (var insuranceNames:String):Serializable
