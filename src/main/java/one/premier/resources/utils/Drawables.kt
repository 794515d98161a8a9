/*
 * Drawable extensions that rasterize into a new ARGB_8888 bitmap, returning null for zero-sized
 * sources, and apply a blend-mode color filter.
 */
package one.premier.resources.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

fun Drawable.getBitmap(): Bitmap? {
    return when {
        this is BitmapDrawable -> {
            // Zero intrinsic size leaves nothing to copy, and createBitmap rejects zero
            // dimensions.
            if (intrinsicWidth == 0 || intrinsicHeight == 0) return null

            Bitmap
                .createBitmap(
                    intrinsicWidth,
                    intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                ).also { bitmap ->
                    Canvas(bitmap).drawBitmap(this.bitmap, 0F, 0F, Paint())
                }
        }

        else -> {
            // Non-bitmap drawables are sized by their current bounds, so one never given bounds
            // yields null.
            val width = bounds.width()
            val height = bounds.height()

            if (width == 0 || height == 0) return null

            Bitmap
                .createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                ).also { bitmap ->
                    val canvas = Canvas(bitmap)
                    // Moves the bounds to the origin so drawing lands inside the bitmap; bounds
                    // (10,10,60,40) become (0,0,50,30), and the drawable keeps them afterwards.
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }
        }
    }
}

/**
 * Set a blending color and [BlendModeCompat] for a drawable and specify a custom [BlendModeColorFilterCompat]
 *
 * Remarks. This function creates a new [BlendModeColorFilterCompat] on each call
 */
fun Drawable.setColorFilterCompat(
    @ColorInt color: Int,
    mode: BlendModeCompat
) {
    // Assigning colorFilter replaces any earlier filter rather than combining with it.
    val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode)
    this.colorFilter = colorFilter
}
