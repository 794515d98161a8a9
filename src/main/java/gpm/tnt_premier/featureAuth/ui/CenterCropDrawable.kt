/*
 * Wraps another drawable so it fills its bounds center-crop style. setBounds works out a larger
 * rectangle for the wrapped drawable, centered on the bounds, and draw clips that rectangle back
 * to the bounds. Alpha, color filter and opacity pass straight through to the wrapped drawable.
 */
package gpm.tnt_premier.featureAuth.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.annotation.IntRange

import kotlin.math.roundToInt

// Scales the wrapped drawable to cover the bounds, keeping its aspect ratio, and clips the overflow.
class CenterCropDrawable(val target: Drawable) : Drawable() {

    override fun draw(canvas: Canvas) {
        // Save and restore keep the clip from affecting later drawing on the same canvas.
        canvas.save()
        canvas.clipRect(bounds)
        target.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
        target.alpha = alpha
    }

    override fun getOpacity(): Int {
        return target.opacity
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        target.colorFilter = colorFilter
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val srcRect = RectF(
            0f,
            0f,
            target.intrinsicWidth.toFloat(),
            target.intrinsicHeight.toFloat()
        )
        val dstRect = RectF(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat()
        )
        // This matrix fits the bounds inside the intrinsic rectangle, and its inverse maps the
        // intrinsic rectangle outward so that it covers the bounds. For a 200x100 intrinsic size
        // and 100x100 bounds, the scale is 1 and the x shift is 50, so the target ends up at
        // (-50,0,150,100).
        val matrix = Matrix().apply {
            setRectToRect(dstRect, srcRect, Matrix.ScaleToFit.CENTER)
        }
        val result = Matrix()
        matrix.invert(result)
        result.mapRect(srcRect)

        target.setBounds(
            srcRect.left.roundToInt(),
            srcRect.top.roundToInt(),
            srcRect.right.roundToInt(),
            srcRect.bottom.roundToInt()
        )
        // This stores the outer bounds that draw clips to.
        super.setBounds(left, top, right, bottom)
    }

}
