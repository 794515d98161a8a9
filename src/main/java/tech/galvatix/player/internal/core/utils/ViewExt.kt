/*
 * Extensions on View for alpha fades, for visibility changes that act only from certain states,
 * and for reading dimension resources as floats or pixel sizes.
 */
package tech.galvatix.player.internal.core.utils

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

internal fun View.showWithAlpha() = animateAlpha(true)

internal fun View.hideWithAlpha() = animateAlpha(false)

private fun View.animateAlpha(showAnimation: Boolean) {
    // The fade always starts at 0 or 1 whatever the current alpha, runs with the default duration
    // and leaves visibility unchanged.
    ValueAnimator.ofFloat(
        if (showAnimation) 0f else 1f,
        if (showAnimation) 1f else 0f
    ).apply {
        addUpdateListener { this@animateAlpha.alpha = animatedValue as Float }
        start()
    }
}

internal fun View.hideWithCheck() {
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    }
}

internal fun View.invisibleWithCheck() {
    if (visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}

internal fun View.showWithCheck() {
    if (visibility == View.GONE || visibility == View.INVISIBLE) {
        visibility = View.VISIBLE
    }
}

internal fun View.getDimension(@DimenRes id: Int): Float = this.resources.getDimension(id)

/**
 * getDimensionPixelSize rounds to whole pixels.
 */
internal fun View.getDimen(@DimenRes id: Int): Int = this.resources.getDimensionPixelSize(id)

internal fun Context.getDimen(@DimenRes id: Int): Int = this.resources.getDimensionPixelSize(id)
