/*
 * Drawable that fills a thin horizontal bar from the left edge to a percentage of its width,
 * centered vertically. Alpha and color filter go to its one paint.
 */
package tech.galvatix.player.common.presentation.view.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Seek bar local state
 * @param tintHeight - main progress bar's height
 * @param thumbHeight - thumb's height
 */
internal open class ProgressSeekBarDrawable(
    color: Int,
    private val tintHeight: Int,
    private val thumbHeight: Int? = null
) : Drawable() {

    private val paint = Paint().apply {
        this.color = color
    }

    /**
     * Filled percentage [0..100]
     */
    open var percentage = 0

    override fun draw(canvas: Canvas) {
        // Nothing is drawn at zero. The width is multiplied before dividing, so 200 px at 25 gives
        // 50. A given thumbHeight replaces the bounds height for centering.
        if (percentage == 0) return
        val thumbLeft = bounds.width() * percentage / 100
        drawNarrowRect(canvas, thumbHeight ?: bounds.height(), thumbLeft, paint)
    }

    protected fun drawNarrowRect(canvas: Canvas, height: Int, thumbLeft: Int, paint: Paint) {
        // Uses integer halves. Height 20 with tintHeight 4 spans rows 8..12, and tintHeight 5
        // spans the same 8..12.
        val center = height / 2
        val topBorder = center - tintHeight / 2
        val bottomBorder = tintHeight / 2 + center
        canvas.drawRect(Rect(0, topBorder, thumbLeft, bottomBorder), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
