package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView для постов.
 * Нужен, чтобы обеспечить перехват скролла в конкретных местах.
 */
class ScrollPostsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * X coordinate in pixels of the tracked touch point, rounded to the nearest integer.
     * Used for determining if dragging has started.
     */
    private var lastTouchX = 0

    /**
     * Y coordinate in pixels of the tracked touch point, rounded to the nearest integer.
     * Used for determining if dragging has started.
     */
    private var lastTouchY = 0

    /**
     * Id of the pointer stored on [MotionEvent.ACTION_DOWN] or [MotionEvent.ACTION_POINTER_DOWN];
     * -1 until the first touch.
     */
    private var activePointerId = -1

    /**
     * Stays 0 unless setScrollingTouchSlop is called after construction. At 0, any nonzero move on
     * a scrollable axis starts a drag.
     */
    private var touchSlop = 0

    /**
     * Keeps the local slop equal to the one given to the superclass. Other constants leave the
     * previous value.
     */
    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> touchSlop = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> touchSlop = vc.scaledPagingTouchSlop
            else -> Unit
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5f before toInt rounds non-negative coordinates to the nearest pixel,
                // e.g. 10.6 becomes 11.
                lastTouchX = (e.x + 0.5f).toInt()
                lastTouchY = (e.y + 0.5f).toInt()
                super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = e.actionIndex
                activePointerId = e.getPointerId(index)
                lastTouchX = (e.getX(index) + 0.5f).toInt()
                lastTouchY = (e.getY(index) + 0.5f).toInt()
                super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                // -1 when the tracked pointer is not in this event. The move is then never
                // intercepted.
                val index = e.findPointerIndex(activePointerId)
                if (index < 0) {
                    return false
                } else {
                    val x = e.getX(index) + 0.5f
                    val y = e.getY(index) + 0.5f
                    // Before a drag starts, the move reaches the superclass only once it passes
                    // the slop on a scrollable axis. Otherwise children keep the gesture.
                    if (scrollState != SCROLL_STATE_DRAGGING) {
                        val dx = x - lastTouchX
                        val dy = y - lastTouchY
                        val canScrollHorizontal = layoutManager?.canScrollHorizontally() ?: false
                        val canScrollVertical = layoutManager?.canScrollVertically() ?: false
                        // Example: slop 8, dx 10, dy 20 in a horizontal-only list. The vertical
                        // axis cannot scroll, and dx does not dominate, so there is no
                        // interception.
                        val startScroll = canScrollHorizontal && abs(dx) > touchSlop &&
                                (abs(dx) >= abs(dy) || canScrollVertical) ||
                                canScrollVertical && abs(dy) > touchSlop &&
                                (abs(dy) >= abs(dx) || canScrollHorizontal)
                        return if (startScroll) {
                            super.onInterceptTouchEvent(e)
                        } else {
                            false
                        }
                    }
                    // Once dragging, every move goes to the superclass.
                    super.onInterceptTouchEvent(e)
                }
            }
            else -> super.onInterceptTouchEvent(e)
        }
    }

    companion object

}
