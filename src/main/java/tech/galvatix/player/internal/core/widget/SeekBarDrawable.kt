/*
 * Draws a horizontal bar in three layers, each vertically centred and tintHeight tall. The layers
 * are the filled part up to percentage, a buffered part up to bufferingPercentage, and a
 * full-width track. Both values are read as 0–100. Alpha set on the drawable applies to the fill
 * only, and the buffer paint takes half of it at each draw.
 */
package tech.galvatix.player.internal.core.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import kotlin.properties.Delegates

internal open class SeekBarDrawable(@ColorInt color: Int, private val tintHeight: Int, private val thumbHeight: Int? = null) : Drawable() {
    var percentage: Float = 0F
    /**
     * Redraws only when the value actually changes; setting percentage does not invalidate by
     * itself.
     */
    var bufferingPercentage: Int by Delegates.observable(0) { _, old, new -> if (new != old) invalidateSelf() }

    private val fillPaint = Paint().apply { this.color = color }
    private val bufferPaint = Paint().apply { this.color = Color.WHITE }

    private fun drawBar(canvas: Canvas, maxSize: Float, rightX: Float, paint: Paint) {
        // tintHeight / 2 is integer division: with tintHeight 5 and maxSize 20, the bar spans 8 to
        // 12, only 4 px tall.
        val startY = maxSize / 2 - tintHeight / 2
        val endY = maxSize / 2 + tintHeight / 2
        canvas.drawRect(RectF(0F, startY, rightX, endY), paint)
    }

    override fun draw(canvas: Canvas) {
        val percentageX = bounds.width() * percentage
        // The width times the percentage, divided by 100: a width of 200 at 50% gives fillX 100.
        val fillX = percentageX / 100F
        val bufferX = bounds.width() * bufferingPercentage.toFloat() / 100F
        // When thumbHeight is given, the fill and track are centred on it, but the buffer bar is
        // always centred on the bounds height.
        val maxDimension = thumbHeight ?: bounds.height()

        // Buffer and track are drawn at half the fill's opacity.
        bufferPaint.alpha = fillPaint.alpha / 2

        drawBar(canvas, maxDimension.toFloat(), fillX, fillPaint)
        drawBar(canvas, bounds.height().toFloat(), bufferX, bufferPaint)
        drawBar(canvas, maxDimension.toFloat(), bounds.width().toFloat(), bufferPaint)
    }

    /**
     * Changes only the fill paint; draw() derives the buffer alpha from it.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        bufferPaint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
