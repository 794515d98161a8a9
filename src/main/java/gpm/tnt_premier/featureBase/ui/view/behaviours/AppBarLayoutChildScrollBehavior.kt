/*
 * Coordinator behavior that, besides the usual app-bar layout, moves a chosen list of views
 * vertically by a shared offset bounded by minOffset and maxOffset. Nested pre-scrolls and flings
 * change the offset through clampAndApplyOffset, which pushes it to one OffsetHelper per view.
 * layoutChild reapplies the offset after each layout, so a relayout does not lose the shift.
 * onDependentViewChanged sets the collapsed and expanded flags that decide when pre-scroll is
 * consumed.
 */
package gpm.tnt_premier.featureBase.ui.view.behaviours

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class AppBarLayoutChildScrollBehavior(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private val scroller: OverScroller = OverScroller(context)

    /**
     * Assigning replaces all helpers, so each listed view starts again with a zero target offset.
     */
    var viewForScroll: List<View>? = null
        set(value) {
            offsetHelpers.clear()
            value?.forEach {
                offsetHelpers.add(OffsetHelper(it))
            }
            field = value
        }

    private val offsetHelpers = ArrayList<OffsetHelper>()
    var maxOffset = 0
        set(value) {
            // The clamp runs before field is assigned, so it still clamps against the old bound.
            if (offset > value) {
                clampAndApplyOffset(value)
            }
            field = value
        }

    var minOffset = 0
        set(value) {
            if (offset < value) {
                clampAndApplyOffset(value)
            }
            field = value
        }

    private var offset = 0

    private var flingRunnable: Runnable? = null
    private var collapsed = false
    private var expanded = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return true
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        viewForScroll?.forEach {
            val velocity = -velocityY
            flingRunnable?.let { runnable ->
                it.removeCallbacks(runnable)
                flingRunnable = null
            }
            // Flings vertically from the current offset, limited to minOffset..maxOffset; a fresh
            // fling replaces any pending runnable.
            scroller.fling(
                0,
                offset,
                0,
                Math.round(velocity),
                0,
                0,
                minOffset,
                maxOffset
            )
            if (scroller.computeScrollOffset()) {
                val runnable = FlingRunnable(it)
                flingRunnable = runnable
                ViewCompat.postOnAnimation(it, runnable)
            }
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Pre-scroll is taken only when dragging up (dy > 0) with expanded set, or down with
        // collapsed set. consumed[1] gets how far the offset actually moved.
        if ((expanded && dy > 0) ||
            (collapsed && dy < 0)
        ) {
            consumed[1] = clampAndApplyOffset(offset - dy)
        }
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // During a fling, reaching the bound in the scroll direction ends the non-touch nested
            // scroll.
            if (
                (dy > 0 && offset == minOffset) ||
                (dy < 0 && offset == maxOffset)
            ) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
        // The child is made taller than the parent by the offset range. For example, parent 1000,
        // minOffset -200 and maxOffset 0 give an exact height of 1200.
        val height = parentHeight - minOffset + maxOffset
        return super.onMeasureChild(
            parent,
            child,
            parentWidthMeasureSpec,
            widthUsed,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            heightUsed
        )
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (dependency is AppBarLayout) {
            collapsed = dependency.getBottom() == dependency.totalScrollRange
            expanded = dependency.getBottom() == 0
        } else {
            // Any other dependency sets both flags, letting pre-scroll be consumed in either
            // direction.
            collapsed = true
            expanded = true
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }

    private fun clampAndApplyOffset(value: Int): Int {
        var consumed = 0
        val min = minOffset
        val max = maxOffset
        // Nothing moves while minOffset is zero or the current offset lies outside the bounds.
        // Example: offset 0, min -200, max 0 and value -50 clamp to -50, and 50 is returned as
        // consumed.
        if (min != 0 && offset >= min && offset <= max) {
            val clamp = MathUtils.clamp(value, min, max)
            if (offset != clamp) {
                offsetHelpers.forEach {
                    it.setTargetOffset(clamp)
                }
                consumed = offset - clamp
                offset = clamp
            }
        }
        return consumed
    }

    override fun layoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int) {
        super.layoutChild(parent, child, layoutDirection)
        offsetHelpers.forEach {
            it.applyOffset()
        }
    }

    private inner class FlingRunnable(private val targetView: View?) : Runnable {

        override fun run() {
            // Re-posts itself each animation frame until the scroller finishes.
            if (targetView != null && scroller.computeScrollOffset()) {
                clampAndApplyOffset(scroller.currY)
                ViewCompat.postOnAnimation(targetView, this)
            }
        }
    }

    private class OffsetHelper(private val childView: View) {

        private var targetOffset = 0
        private var initialTop: Int = 0

        /**
         * Records the laid-out top as baseline, then shifts by the whole target offset, since top
         * minus initialTop is zero at that point.
         */
        fun applyOffset() {
            initialTop = childView.top
            ViewCompat.offsetTopAndBottom(
                childView,
                targetOffset - (childView.top - initialTop)
            )
        }

        fun setTargetOffset(offset: Int) {
            // Moves the view by the difference between the new target and the shift already
            // applied since the last layout.
            if (targetOffset != offset) {
                targetOffset = offset
                ViewCompat.offsetTopAndBottom(
                    childView,
                    targetOffset - (childView.top - initialTop)
                )
            }
        }
    }
}
