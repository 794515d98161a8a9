/*
 * Adds gap offsets around items of a GridLayoutManager. getItemOffsets splits gapVertical across
 * the spans on the cross axis and puts gapHorizontal before every item beyond the first row along
 * the scroll axis, delegating which Rect edges to set to a helper chosen by orientation. Helpers
 * are cached per orientation and read the layout direction captured at construction.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.premier.uikit.DisplayMetricsUtils

/**
 * Decoration for [GridLayoutManager] with gap support.
 */
class GridGapItemDecoration(
    context: Context?,
    private val gapVertical: Int = 0,
    private val gapHorizontal: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Read once; a null context means left-to-right.
     */
    private val rtl: Boolean = context?.let { DisplayMetricsUtils.isRtl(it) } ?: false
    private val helperCache = SpanHelperCache()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (parent.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            val spanHelper = helperCache.helperFor(layoutManager)
            val viewIndex = parent.getChildAdapterPosition(view)

            val spanCount = layoutManager.spanCount
            // Treats every item as taking one span, since span sizes are not consulted.
            val spanIndex = viewIndex % spanCount

            // Example: gap 30 with three spans gives start/end 0/20, 10/10 and 20/0, so neighbours
            // sum to 30 and every item gives up 20, keeping columns equal.
            val verticalGapStart = gapVertical * spanIndex / spanCount
            val verticalGapEnd = gapVertical - gapVertical * (spanIndex + 1) / spanCount
            spanHelper.setInsets(outRect, verticalGapStart, verticalGapEnd)

            // The first row gets no leading gap, so nothing is added before the grid's first line.
            val isAfterFirstRow = viewIndex >= spanCount
            if (isAfterFirstRow) {
                val reverseLayout = layoutManager.reverseLayout
                spanHelper.setLeadingInset(reverseLayout, gapHorizontal, outRect)
            }
        } ?: throw RuntimeException("use only with GridLayoutManager")
    }

    private inner class SpanHelperCache {
        private val helpers = LinkedHashMap<Int, GapHelper>()

        fun helperFor(layoutManager: GridLayoutManager): GapHelper {
            // One helper per orientation value, created on first use and reused.
            return helpers.getOrPut(layoutManager.orientation) {
                when (layoutManager.orientation) {
                    GridLayoutManager.HORIZONTAL -> HorizontalGapHelper()
                    else -> VerticalGapHelper()
                }
            }
        }
    }

    private abstract inner class GapHelper {
        abstract fun setLeadingInset(isReverse: Boolean, inset: Int, outRect: Rect)
        abstract fun setInsets(outRect: Rect, start: Int, end: Int)
    }

    private inner class HorizontalGapHelper : GapHelper() {
        override fun setLeadingInset(isReverse: Boolean, inset: Int, outRect: Rect) {
            when {
                // A reversed horizontal layout grows toward the start, so the gap moves to the
                // opposite edge, mirrored again under RTL.
                isReverse -> if (rtl) {
                    outRect.left = inset
                } else {
                    outRect.right = inset
                }

                else -> if (rtl) {
                    outRect.right = inset
                } else {
                    outRect.left = inset
                }
            }
        }

        override fun setInsets(outRect: Rect, start: Int, end: Int) {
            outRect.top = start
            outRect.bottom = end
        }
    }

    private inner class VerticalGapHelper : GapHelper() {
        override fun setLeadingInset(isReverse: Boolean, inset: Int, outRect: Rect) {
            when {
                isReverse -> outRect.bottom = inset
                else -> outRect.top = inset
            }
        }

        override fun setInsets(outRect: Rect, start: Int, end: Int) {
            // Start and end map to left and right, swapped under RTL so the first span stays at
            // the start edge.
            if (rtl) {
                outRect.right = start
            } else {
                outRect.left = start
            }
            if (rtl) {
                outRect.left = end
            } else {
                outRect.right = end
            }
        }
    }
}
