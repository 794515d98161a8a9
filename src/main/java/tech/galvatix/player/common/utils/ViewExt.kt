package tech.galvatix.player.common.utils

import android.animation.Animator
import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.VisibleForTesting

/**
 * Hides view if presented
 */
@VisibleForTesting
fun View.hideWithCheck() {
    // An INVISIBLE view is left as it is.
    if (this.visibility == View.VISIBLE) {
        this.visibility = View.GONE
    }
}

/**
 * Shows view if hidden or invisible
 */
@VisibleForTesting
fun View.showWithCheck() {
    if (this.visibility == View.GONE || this.visibility == View.INVISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * Applies alpha for hiding view
 */
fun View.hideWithAlpha() = showHideWithAlpha(show = false)

/**
 * Applies alpha for showing view
 */
fun View.showWithAlpha() = showHideWithAlpha(show = true)

/**
 * Get a dimension by resource ID using the view's current resources
 */
fun View.getDimen(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

/**
 * Get a dimension by resource ID using the context's current resources
 */
fun Context.getDimen(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

/**
 * Applies alpha for showing or hiding view
 *
 * @param show indicates whether view should be shown or hidden
 */
private fun View.showHideWithAlpha(show: Boolean) {
    val newAlpha = if (show) 1F else 0F

    // Alpha is compared as whole numbers, so any alpha below 1 counts as 0, e.g. hiding at alpha
    // 0.5 starts no animation.
    if (alpha.toInt() != newAlpha.toInt()) { // чтобы анимацию не запускать на ненужном переходе
        // This listener replaces any earlier one on the view's animator.
        this.animate().alpha(newAlpha).setListener(object : AnimatorListener {
            // Starts from the opposite alpha and makes the view visible so the fade is seen both
            // ways.
            override fun onAnimationStart(animator: Animator?) {
                // рисуем анимацию с нуля, прямо перед показом
                alpha = if (show) 0F else 1F

                // показываем, если надо анимнуть ф-ю
                this@showHideWithAlpha.visibility = View.VISIBLE
            }

            // Cancel ends like completion: alpha snaps to the target and a hidden view becomes
            // GONE.
            override fun onAnimationCancel(animator: Animator?) {
                alpha = newAlpha
                // скрываем, если надо анимнуть ф-ю
                if (!show) this@showHideWithAlpha.visibility = View.GONE
            }

            override fun onAnimationEnd(animator: Animator?) {
                alpha = newAlpha
                // скрываем, если надо анимнуть ф-ю
                if (!show) this@showHideWithAlpha.visibility = View.GONE
            }
        })
    }
}
