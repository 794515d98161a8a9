/*
 * Replaces D-pad focus search in a grid with position arithmetic. It finds the focused item's
 * adapter position, picks a delta by orientation and direction, and returns the target only if
 * that item is currently attached. At a grid edge the delta is chosen so the target becomes -2,
 * which hands the search back to the default GridLayoutManager behavior and lets focus leave the
 * grid. A target outside the attached children keeps focus where it is. At least 100 px of extra
 * layout space on both sides keeps nearby items attached so they can be found.
 */
package one.premier.presentationlayer.widgets

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Suppress("MagicNumber")
class FixFocusGridLayoutManager(
    context: Context,
    spanCount: Int,
) : GridLayoutManager(context, spanCount) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        // Other directions, such as FOCUS_FORWARD, return null, so the default search handles
        // them.
        if (!directionKeys.contains(direction)) return null

        val pos: Int
        // A focused view nested inside an item takes its position from its parent, so that parent
        // must be the item view itself.
        if (focused.layoutParams is RecyclerView.LayoutParams) {
            pos = getPosition(focused)
        } else {
            pos = getPosition(focused.parent as View)
        }

        var delta = 0

        when (orientation) {
            VERTICAL -> when (direction) {
                // With spanCount 3, pos 1 is in the first row: delta is -3 and nextPos is -2,
                // which falls back to the default search.
                View.FOCUS_UP -> delta = if (pos in 0 until spanCount) {
                    (-2) - pos
                } else {
                    -spanCount
                }
                // Down needs no edge sentinel; a target past the attached children fails the range
                // check below and keeps focus.
                View.FOCUS_DOWN -> delta = spanCount
                // (pos + 1) % spanCount == 1 marks the first column, e.g. spanCount 4 and pos 8
                // gives 9 % 4 = 1.
                View.FOCUS_LEFT -> delta = if ((pos + 1) % spanCount == 1) {
                    (-2) - pos
                } else {
                    -1
                }
                // A result of 0 marks the last column, e.g. spanCount 4 and pos 3 gives 4 % 4 = 0.
                View.FOCUS_RIGHT -> delta = if ((pos + 1) % spanCount == 0) {
                    (-2) - pos
                } else {
                    1
                }
            }

            // In horizontal grids the axes swap: up/down move within a column of spans and
            // left/right move by spanCount.
            HORIZONTAL -> when (direction) {
                View.FOCUS_UP -> delta = if ((pos + 1) % spanCount == 1) {
                    (-2) - pos
                } else {
                    -1
                }
                View.FOCUS_DOWN -> delta = if ((pos + 1) % spanCount == 0) {
                    (-2) - pos
                } else {
                    1
                }
                View.FOCUS_LEFT -> delta = if (pos in 0 until spanCount) {
                    (-2) - pos
                } else {
                    -spanCount
                }
                View.FOCUS_RIGHT -> delta = spanCount
            }

        }

        val nextPos = pos + delta
        if (nextPos == -2) return super.onInterceptFocusSearch(focused, direction)

        if (childCount == 0) return null

        // Attached children are indexed from the first child's adapter position, so index =
        // position - start.
        val start = getChildAt(0)?.let { getPosition(it) } ?: 0

        val nextIndex = nextPos - start
        if (nextIndex !in 0 until childCount) {
            return focused
        } else {
            return findViewByPosition(nextPos)
        }
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // The same extra space is applied to both the start and end of the layout.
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
