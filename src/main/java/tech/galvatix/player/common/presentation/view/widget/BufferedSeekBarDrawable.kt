/*
 * Seek bar layer that paints a half-alpha track across the whole width and then draws the parent's
 * filled bar on top, up to the buffered percentage.
 */
package tech.galvatix.player.common.presentation.view.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint

import kotlin.properties.Delegates

internal class BufferedSeekBarDrawable(
    color: Int,
    tintHeight: Int
) : ProgressSeekBarDrawable(color, tintHeight) {
    /**
     * Invalidates only when the value actually changes. The parent's draw reads this overridden
     * percentage.
     */
    override var percentage: Int by Delegates.observable(0) { _, old, new ->
        if (new != old) {
            invalidateSelf()
        }
    }

    private val paintBackground = Paint().apply {
        this.color = color
    }

    override fun draw(canvas: Canvas) {
        drawNarrowRect(canvas, bounds.height(), bounds.width(), paintBackground)
        super.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        super.setAlpha(alpha)
        // Keeps the track at half the requested alpha, so 255 gives 127 and the filled part stays
        // stronger.
        paintBackground.alpha = alpha / 2
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        super.setColorFilter(colorFilter)
        paintBackground.setColorFilter(colorFilter)
    }
}
