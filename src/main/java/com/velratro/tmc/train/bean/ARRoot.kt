/*
 * Builds the change-order bean gq and the refund bean tg from their JSON text, then gives the
 * refund passenger the ID type of the change-order passenger with the same user ID.
 */
package com.velratro.tmc.train.bean

import android.text.TextUtils
import com.velratro.tmc.utils.Utils

class ARRoot {
  var gaiqianOrder: String = ""
  var gq: ReturnOrderDetailBean? = null
  var tg: ReturnOrderDetailBean? = null
  var tgorder = ""
  var expenseSet: Int? = 0


  /**
   * Call after setting both JSON fields; an empty string leaves its bean unparsed.
   */
  fun init() {
    if (!TextUtils.isEmpty(gaiqianOrder)) {
      gq = Utils.gson.fromJson<ReturnOrderDetailBean>(gaiqianOrder, ReturnOrderDetailBean::class.java)
    }
    if (!TextUtils.isEmpty(tgorder)) {
      tg = Utils.gson.fromJson<ReturnOrderDetailBean>(tgorder, ReturnOrderDetailBean::class.java)
    }

    // Copy the ID type of the matching change-order passenger onto the refund passenger
    if (tg != null && gq != null) {
      // If several users match, the last one's idsType is kept.
      gq!!.users.forEach {
        if (it.usersId == tg!!.tuipiaoUser!!.usersId) {
          tg!!.tuipiaoUser!!.idsType = it.idsType
        }
      }
    }
  }
}
