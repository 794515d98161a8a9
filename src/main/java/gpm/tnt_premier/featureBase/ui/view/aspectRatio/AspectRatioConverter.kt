/*
 * Fits a width and height to the ratioWidth:ratioHeight proportion. convertMeasureSpec reads the
 * limits from measure specs, treating UNSPECIFIED as Int.MAX_VALUE, and passes them to
 * convertSizeAsMeasureSpec. That method gets the fitted size from convertSize and wraps each side
 * as an EXACTLY spec. hasFixedHeight chooses which side is kept and which is derived from it.
 */
package gpm.tnt_premier.featureBase.ui.view.aspectRatio

import android.view.View
import android.view.View.MeasureSpec

class AspectRatioConverter {

    data class AspectRatioMeasureSpec(
        val widthMeasureSpec: Int,
        val heightMeasureSpec: Int
    )

    data class AspectRatioSize(
        val width: Int,
        val height: Int
    )

    var ratioWidth: Int = 1
        set(value) {
            // Zero or negative parts become 1, so convertSize never divides by zero.
            field = if (value <= 0) 1 else value
        }

    var ratioHeight: Int = 1
        set(value) {
            field = if (value <= 0) 1 else value
        }

    var hasFixedHeight = false

    fun convertMeasureSpec(widthMeasureSpec: Int, heightMeasureSpec: Int): AspectRatioMeasureSpec {
        // UNSPECIFIED means no limit, so the size becomes Int.MAX_VALUE instead of the spec's
        // size.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec).takeIf {
            MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        } ?: Int.MAX_VALUE
        val heightSize = MeasureSpec.getSize(heightMeasureSpec).takeIf {
            MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
        } ?: Int.MAX_VALUE
        return convertSizeAsMeasureSpec(widthSize, heightSize)
    }

    fun convertSizeAsMeasureSpec(width: Int, height: Int): AspectRatioMeasureSpec {
        val size = convertSize(width, height)
        // Sizes are clamped to MEASURED_SIZE_MASK because makeMeasureSpec keeps the mode in the
        // top bits, and a larger size would overwrite it.
        return AspectRatioMeasureSpec(
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(size.width.coerceAtMost(View.MEASURED_SIZE_MASK), MeasureSpec.EXACTLY),
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size.height.coerceAtMost(View.MEASURED_SIZE_MASK), MeasureSpec.EXACTLY)
        )
    }

    fun convertSize(width: Int, height: Int): AspectRatioSize {
        // Long math avoids overflow, then the result is clamped to Int.MAX_VALUE. For 16:9, a
        // fixed height of 900 gives width 900*16/9 = 1600; a free width of 1600 gives height
        // 1600*9/16 = 900.
        val convertedWidth: Int = if (hasFixedHeight) (height.toLong() * ratioWidth / ratioHeight).coerceAtMost(Int.MAX_VALUE.toLong()).toInt() else width
        val convertedHeight: Int = if (hasFixedHeight) height else (width.toLong() * ratioHeight / ratioWidth).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        return AspectRatioSize(
            width = convertedWidth,
            height = convertedHeight
        )
    }
}
