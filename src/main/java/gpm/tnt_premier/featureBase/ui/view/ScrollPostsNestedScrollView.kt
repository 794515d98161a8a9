/*
 * A NestedScrollView that declines to intercept a touch stream once the gesture has moved further
 * horizontally than vertically, leaving such gestures to its children. It tracks distances across
 * ACTION_DOWN and ACTION_MOVE, so the fields carry state from one event of a gesture to the next.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class ScrollPostsNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * These are total absolute travel on each axis since the last ACTION_DOWN, plus the previous
     * pointer position.
     */
    private var xDistance = 0f
    private var yDistance = 0f
    private var lastX = 0f
    private var lastY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Resets the totals so that each gesture is judged on its own.
                xDistance = 0f
                yDistance = xDistance
                lastX = ev.x
                lastY = ev.y
                computeScroll()
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y

                // Absolute deltas add up, so back-and-forth motion still counts. For example, two
                // moves of (10, 2) give x = 20 and y = 4, so interception is refused.
                xDistance += abs(curX - lastX)
                yDistance += abs(curY - lastY)
                val swap = yDistance
                lastX = curX
                lastY = curY

                // Mostly horizontal gesture: leave it to the children
                if (xDistance > swap) {
                    return false
                }
            }
        }
        // Vertical-dominant moves and all other actions get the standard NestedScrollView
        // handling.
        return super.onInterceptTouchEvent(ev)
    }
}
