package com.velratro.tmc.hotel

import com.iolll.telvobex.kt.isEmptyIO

class Func {

    companion object {
        fun filter(list: ArrayList<ReadBean>): List<ReadBean> {
            // Keeps only items whose info is not empty per isEmptyIO, so rows with no text never
            // reach the list.
            return list.filter { it.info.isEmptyIO() == false }
        }

        /**
         * Returns at most size items; a size above the list length returns the whole list.
         */
        fun take(list: List<ReadBean>, size: Int): List<ReadBean> {
            return list.take(size)
        }
    }


}
