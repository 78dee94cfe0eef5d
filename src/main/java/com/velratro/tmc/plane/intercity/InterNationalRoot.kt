/*
 * Data class pairing the full city list with the hot-city list.
 */
package com.velratro.tmc.plane.intercity

import com.velratro.tmc.train.bean.CitiesBean

import java.util.ArrayList

data class InterNationalRoot(var allCity:ArrayList<CitiesBean.CityBean>, var hotData:ArrayList<CitiesBean.CityBean>)
