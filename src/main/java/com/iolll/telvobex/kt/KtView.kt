package com.iolll.telvobex.kt

import android.animation.Animator
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView

/**
 * Shows the drawable with this resource id.
 */
fun ImageView.setImageDrawableID(drawableId: Int) {
    setImageResource(drawableId)
}

/**
 * A TextWatcher made of the given steps; steps left out do nothing.
 */
fun getTextWatcher(
        beforeTextChanged: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit = { _, _, _, _ -> },
        onTextChanged: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit = { _, _, _, _ -> },
        afterTextChanged: (s: Editable?) -> Unit = {}
): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = beforeTextChanged(s, start, count, after)

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged(s, start, before, count)

    override fun afterTextChanged(s: Editable?) = afterTextChanged(s)
}

/**
 * An AnimatorListener made of the given steps; steps left out do nothing.
 */
fun getAnimatorListener(
        start: (Animator) -> Unit = {},
        end: (Animator) -> Unit = {},
        cancel: (Animator) -> Unit = {},
        repeat: (Animator) -> Unit = {}
): Animator.AnimatorListener = object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = start(animation)

    override fun onAnimationEnd(animation: Animator) = end(animation)

    override fun onAnimationCancel(animation: Animator) = cancel(animation)

    override fun onAnimationRepeat(animation: Animator) = repeat(animation)
}

/**
 * Plays a show and a hide animation for one view, each with its listener, and keeps the state:
 * status is STATUS_HIDDEN (0) before start() and after the hide ends, STATUS_SHOWN (1) after the
 * show ends, and STATUS_RUNNING (2) while either plays. start() only acts when hidden, end() only
 * when shown.
 */
class AnimationController(
        private val showAnimator: Animator,
        private val hideAnimator: Animator,
        showListener: Animator.AnimatorListener,
        hideListener: Animator.AnimatorListener
) {
    var status: Int = STATUS_HIDDEN
        private set

    init {
        // The caller's listener is added before the status listener, and listeners are told in the
        // order they were added. So inside the caller's callbacks, status still shows the earlier
        // state.
        showAnimator.addListener(showListener)
        // A cancel is followed by end, and both set the shown state, so a cancelled show still
        // lets end() hide the view.
        showAnimator.addListener(getAnimatorListener(
                start = { status = STATUS_RUNNING },
                end = { status = STATUS_SHOWN },
                cancel = { status = STATUS_SHOWN }))
        hideAnimator.addListener(hideListener)
        hideAnimator.addListener(getAnimatorListener(
                start = { status = STATUS_RUNNING },
                end = { status = STATUS_HIDDEN },
                cancel = { status = STATUS_HIDDEN }))
    }

    fun start() {
        // Ignored while running or shown, so repeated calls cannot restart a show that is already
        // playing.
        if (status == STATUS_HIDDEN) {
            showAnimator.start()
        }
    }

    fun end() {
        // Ignored while a show still plays; hiding waits until status reaches STATUS_SHOWN.
        if (status == STATUS_SHOWN) {
            hideAnimator.start()
        }
    }

    companion object {
        const val STATUS_HIDDEN = 0
        const val STATUS_SHOWN = 1
        const val STATUS_RUNNING = 2
    }
}
