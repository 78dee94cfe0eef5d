/*
 * Holds one row's icon resource id, title and text, which the ReadBean binders display.
 */
package com.velratro.tmc.hotel

class ReadBean {
    var iconId: Int = 0
    var title: String = ""
    var info: String = ""

    constructor(iconId: Int, title: String, info: String) {
        this.iconId = iconId
        this.title = title
        this.info = info
    }
}
