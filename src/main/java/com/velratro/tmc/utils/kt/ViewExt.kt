package com.velratro.tmc.utils.kt

import android.view.View
import android.widget.TextView
import com.velratro.tmc.utils.TimeUtils

/**
 * The number in Chinese numerals, e.g. 2 gives "二".
 */
fun Int.toUp(): String = TimeUtils.numberUtil(this)

/**
 * VISIBLE for true, GONE for false.
 */
fun Boolean.isVisible(): Int = if (this) View.VISIBLE else View.GONE

/**
 * VISIBLE when isShow is true, GONE otherwise.
 */
@JvmName("isVisibleOf")
fun isVisible(isShow: Boolean): Int = isShow.isVisible()

/**
 * VISIBLE for true, INVISIBLE for false (the view keeps its space).
 */
fun Boolean.isVisibleOrIn(): Int = if (this) View.VISIBLE else View.INVISIBLE

/**
 * Shows the text, and hides this view when the text is empty.
 */
fun TextView.setTextWithVisibility(text: CharSequence?) {
    this.text = text
    // null or "" hides the view with GONE, so the layout closes the gap.
    visibility = (!text.isNullOrEmpty()).isVisible()
}

/**
 * Shows the text, and hides the container holding this view when the text is empty.
 */
fun TextView.textWithVisibility(text: String?, container: View) {
    this.text = text
    // Only the container is shown or hidden; this view's own visibility is left as it is.
    container.visibility = (!text.isNullOrEmpty()).isVisible()
}
