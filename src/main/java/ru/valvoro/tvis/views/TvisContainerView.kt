/*
 * Lays out every child of this ViewGroup in one shared rectangle, derived from the video
 * resolution, the stretch mode and the relative positions. setVideoResolution and setPositions
 * store that state and request a new layout. onMeasure and onLayout then both call
 * computeLayoutRect, so measured and placed sizes agree. In STRETCH_TO_CONTAINER mode children
 * simply fill the whole view. In any other mode, until a resolution is set, children are neither
 * measured nor laid out.
 */
package ru.valvoro.tvis.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import valvovia.FloatRect
import valvovia.FloatSize

class TvisContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    /**
     * Holds one of the companion constants. An unknown value still takes the non-container path in
     * onMeasure and onLayout, and there computeLayoutRect gives the full parent size.
     */
    private var stretchMode: Int = STRETCH_TO_CONTAINER
    /**
     * xLeft and yTop are offsets as fractions of the fitted container size. xScale and yScale
     * multiply that size. The defaults leave the centered container unchanged.
     */
    private var positions: FloatRect = FloatRect(
        xLeft = 0f,
        yTop = 0f,
        xScale = 1f,
        yScale = 1f
    )
    /**
     * Stays null until setVideoResolution is called.
     */
    private var videoResolution: FloatSize? = null

    // Computes the rectangle of the children inside the parent for the current stretch mode
    private fun computeLayoutRect(parentWidth: Float, parentHeight: Float): FloatRect? {
        // Callers treat null as "skip": onLayout places no children and onMeasure measures none.
        val videoResolution = videoResolution ?: return null
        val containerSize = when (stretchMode) {
            STRETCH_TO_HEIGHT -> {
                val videoAspectRatio = videoResolution.width / videoResolution.height
                // The width follows the height and may exceed the parent. For example, 1920x1080
                // video in a 500-tall parent gives 888.9x500 whatever the parent width.
                FloatSize(videoAspectRatio * parentHeight, parentHeight)
            }

            STRETCH_TO_WIDTH -> {
                val inverseAspectRatio = videoResolution.height / videoResolution.width
                FloatSize(parentWidth, inverseAspectRatio * parentWidth)
            }

            STRETCH_TO_ASPECT_RATIO -> {
                val videoAspectRatio = videoResolution.width / videoResolution.height
                val parentAspectRatio = parentWidth / parentHeight
                // Parents wider than the video fit it to the height and others fit it to the width.
                // For example, 16:9 video in a 1000x500 parent gives 888.9x500.
                if (parentAspectRatio > videoAspectRatio) {
                    FloatSize(videoAspectRatio * parentHeight, parentHeight)
                } else {
                    FloatSize(parentWidth, videoResolution.height / videoResolution.width * parentWidth)
                }
            }

            else -> {
                FloatSize(parentWidth, parentHeight)
            }
        }

        // The container is first centered, then shifted by xLeft of its own width. For example,
        // 888.9 wide in a 1000 parent gives 55.6, and xLeft 0.1 adds 88.9 for 144.4.
        val layoutX = positions.xLeft * containerSize.width + (parentWidth / 2 - containerSize.width / 2)
        val layoutY = positions.yTop * containerSize.height + (parentHeight / 2 - containerSize.height / 2)
        val layoutWidth = containerSize.width * positions.xScale
        val layoutHeight = containerSize.height * positions.yScale

        // Reuses FloatRect, but here xScale and yScale carry the absolute width and height, not
        // multipliers.
        return FloatRect(
            xLeft = layoutX,
            yTop = layoutY,
            xScale = layoutWidth,
            yScale = layoutHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (stretchMode == STRETCH_TO_CONTAINER) {
            for (i in 0 until childCount) {
                // Positions and video resolution are ignored in this mode.
                getChildAt(i).layout(0, 0, r - l, b - t)
            }
        } else {
            val containerRect = computeLayoutRect((r - l).toFloat(), (b - t).toFloat()) ?: return
            for (i in 0 until childCount) {
                // toInt truncates each float edge toward zero, so edges can shift by under a
                // pixel.
                getChildAt(i).layout(
                    containerRect.xLeft.toInt(),
                    containerRect.yTop.toInt(),
                    (containerRect.xLeft + containerRect.xScale).toInt(),
                    (containerRect.yTop + containerRect.yScale).toInt()
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (stretchMode == STRETCH_TO_CONTAINER) {
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val heightSize = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        // The spec sizes are used as the parent size whatever the spec mode.
        val rect = computeLayoutRect(widthSize, heightSize)
        if (rect != null) {
            // Children are measured exactly at the rectangle size that onLayout will later place
            // them in.
            measureChildren(
                MeasureSpec.makeMeasureSpec(rect.xScale.toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rect.yScale.toInt(), MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * left and top are fractions of the container size, and width and height multiply it.
     */
    fun setPositions(left: Float, top: Float, width: Float, height: Float) {
        positions = FloatRect(xLeft = left, yTop = top, xScale = width, yScale = height)
        // requestLayout re-runs measure and layout with the new positions, and invalidate redraws.
        requestLayout()
        invalidate()
    }

    fun setVideoResolution(width: Int, height: Int, stretch: Int) {
        // The stretch mode is only ever changed together with the resolution.
        stretchMode = stretch
        videoResolution = FloatSize(
            width = width.toFloat(),
            height = height.toFloat()
        )
        requestLayout()
        invalidate()
    }

    companion object {
        const val STRETCH_TO_CONTAINER = 0
        const val STRETCH_TO_HEIGHT = 1
        const val STRETCH_TO_WIDTH = 2
        const val STRETCH_TO_ASPECT_RATIO = 3
    }
}
