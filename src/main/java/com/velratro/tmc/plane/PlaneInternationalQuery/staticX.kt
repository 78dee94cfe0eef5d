/*
 * Maps a cabin level from 0 to 4 to its Chinese cabin-class label; null or any other level yields
 * an empty string.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

class staticX {
    companion object{

        fun getBerth(level: Int?): CharSequence {
            when(level){
                0->return "头等舱"
                1->return "公务舱"
                2->return "经济舱"
                3->return "舱位不限"
                4->return "高端经济舱"
            }
            return ""
        }
    }
}
