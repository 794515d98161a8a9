/*
 * Steps D-pad focus to the adjacent adapter position along the list axis. The step is taken only
 * when the target item is currently attached; otherwise the focused view is returned and focus
 * stays put. Because of this, pressing toward either end of the list does not move focus out of
 * it. At least 100 px of extra layout space on both ends keeps neighbors laid out so the step
 * usually finds them.
 */
package one.premier.presentationlayer.widgets

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Suppress("MagicNumber")
class FixFocusLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        // Non-arrow directions return null, leaving them to the default search.
        if (!directionKeys.contains(direction)) return null

        val pos: Int
        // A focused view nested in an item takes its position from its parent, which must be the
        // item view itself.
        if (focused.layoutParams is RecyclerView.LayoutParams) {
            pos = getPosition(focused)
        } else {
            pos = getPosition(focused.parent as View)
        }

        var delta = 0

        when (orientation) {
            VERTICAL -> when (direction) {
                // Only keys along the list axis step items; cross-axis keys fall back to the
                // default focus search.
                View.FOCUS_UP -> delta = -1
                View.FOCUS_DOWN -> delta = +1
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> return null
            }

            HORIZONTAL -> when (direction) {
                View.FOCUS_LEFT -> delta = -1
                View.FOCUS_RIGHT -> delta = +1
                View.FOCUS_UP, View.FOCUS_DOWN -> return null
            }
        }

        val nextPos = pos + delta

        // With nothing attached there is no target to compute, so the default search runs.
        if (childCount == 0) {
            return null
        }

        // Children are treated as a contiguous run starting at the first child's adapter position.
        val start = getChildAt(0)?.let { getPosition(it) } ?: 0

        val nextIndex = nextPos - start
        if (nextIndex !in 0 until childCount) {
            // Example: the top item at position 0 with UP gives nextPos -1 and index -1, so focus
            // stays on it.
            return focused
        } else {
            return findViewByPosition(nextPos)
        }
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Both ends get the same extra space, never less than 100 px.
        extraLayoutSpace[0] = maxOf(super.getExtraLayoutSpace(state), 100)
        extraLayoutSpace[1] = extraLayoutSpace[0]
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return maxOf(super.getExtraLayoutSpace(state), 100)
    }

    companion object {
        private val directionKeys = listOf(
            View.FOCUS_DOWN,
            View.FOCUS_UP,
            View.FOCUS_LEFT,
            View.FOCUS_RIGHT
        )
    }
}
