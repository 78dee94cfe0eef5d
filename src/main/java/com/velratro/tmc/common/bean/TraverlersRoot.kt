/*
 * Pairs a status string with a mutable ArrayList of CommonTravelerResponse entries.
 */
package com.velratro.tmc.common.bean

class TraverlersRoot (var list:ArrayList<CommonTravelerResponse>,var status:String)
