/*
 * Wraps the swipe-to-refresh layout with a switch. When the switch is off, the layout neither
 * intercepts nor handles touches, and it passes nested scrolls straight up to its own nested
 * scrolling parent instead of turning them into a pull gesture. When the switch is on, every
 * override defers to the base layout.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

public class DisableableSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    ) : SwipeRefreshLayout(
    /* context = */ context,
    /* attrs = */ attrs,
) {

    /**
     * Read on every touch and nested scroll, so a change takes effect with the next event.
     */
    public var isSwipeRefreshEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (!isSwipeRefreshEnabled) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
    ) {
        if (!isSwipeRefreshEnabled) {
            // Forwarded unchanged to the nested scrolling parent, with no offset window.
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
        } else {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (!isSwipeRefreshEnabled) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
