/*
 * Holds seven independent show flags, one per feature; the no-argument constructor sets all seven
 * to false.
 */
package com.velratro.tmc.index.bean

class IndexShow(var isShowPlane: Boolean, var isShowHotel: Boolean, var isShowTrain: Boolean,
                var isShowExpense: Boolean, var isShowUseCar: Boolean, var isShowInterneedorder: Boolean,
                var isShowApplyOrder:Boolean) {

    constructor() : this(false, false, false,
            false, false,false,false)

}
