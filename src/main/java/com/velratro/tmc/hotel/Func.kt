package com.velratro.tmc.hotel

import android.content.Context
import android.support.v7.app.AlertDialog
import com.iolll.telvobex.kt.isEmptyIO
import com.velratro.tmc.hotel.activity.PopupInfo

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

        /**
         * Shows the entries in a popup, each as its title followed by its text; the first entry's
         * title is the popup's title.
         */
        fun showHotelListInfoCardPopUp(context: Context, infos: ArrayList<PopupInfo>) {
            if (infos.isEmpty()) return
            AlertDialog.Builder(context)
                    .setTitle(infos[0].title)
                    .setMessage(infos.joinToString("\n\n") { if (infos.size == 1) it.content ?: "" else "${it.title}\n${it.content ?: ""}" })
                    .setPositiveButton("知道了", null)
                    .show()
        }
    }


}
