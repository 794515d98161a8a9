/*
 * Maps a given size to one that keeps a width:height ratio, scaling from height when
 * hasFixedHeight is set and from width otherwise. Results come either as a plain size or as a pair
 * of exact measure specs.
 */
package one.premier.uikit.presentationlayer.widgets.aspectratio

import android.view.View
import android.view.View.MeasureSpec

class AspectRatioConverter {

    var ratioHeight: Int = 1
        set(value) {
            // Values of zero or below become 1, so the divisions in convertSize never divide by
            // zero.
            field = if (value <= 0) 1 else value
        }

    var ratioWidth: Int = 1
        set(value) {
            field = if (value <= 0) 1 else value
        }

    var hasFixedHeight: Boolean = false

    fun convertMeasureSpec(widthMeasureSpec: Int, heightMeasureSpec: Int): AspectRatioMeasureSpec {
        return convertSizeAsMeasureSpec(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                // An unbounded side is treated as the largest int; only the fixed side feeds
                // convertSize, and its result is clamped later.
                Int.MAX_VALUE
            } else {
                MeasureSpec.getSize(widthMeasureSpec)
            },
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                Int.MAX_VALUE
            } else {
                MeasureSpec.getSize(heightMeasureSpec)
            },
        )
    }

    fun convertSize(width: Int, height: Int): AspectRatioSize {
        val aspectRatioWidth: Int
        val aspectRatioHeight: Int
        if (hasFixedHeight) {
            // Computed as Long so large heights do not overflow before the cap: height 900 with
            // 16:9 gives width 1600.
            aspectRatioWidth = (height.toLong() * ratioWidth / ratioHeight).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            aspectRatioHeight = height
        } else {
            //noinspection SuspiciousNameCombination
            aspectRatioWidth = width
            aspectRatioHeight = (width.toLong() * ratioHeight / ratioWidth).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        }

        return AspectRatioSize(
            width = aspectRatioWidth,
            height = aspectRatioHeight,
        )
    }

    fun convertSizeAsMeasureSpec(width: Int, height: Int): AspectRatioMeasureSpec {
        val aspectRatioSize = convertSize(width, height)
        return AspectRatioMeasureSpec(
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(aspectRatioSize.width.coerceAtMost(View.MEASURED_SIZE_MASK), MeasureSpec.EXACTLY),
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(aspectRatioSize.height.coerceAtMost(View.MEASURED_SIZE_MASK), MeasureSpec.EXACTLY),
        )
    }

    data class AspectRatioSize(val width: Int, val height: Int)

    data class AspectRatioMeasureSpec(val widthMeasureSpec: Int, val heightMeasureSpec: Int)
}
