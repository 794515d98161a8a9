/*
 * Item decoration that spaces grid cells. Each cell takes a share of the horizontal gap so all
 * columns stay equally wide, and every row after the first gets a top gap.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import one.premier.uikit.DisplayMetricsUtils

class GridSpaceItemDecoration(
    context: Context?,
    var columnCount: Int = 1,
    private val gapHoriz: Int = 0,
    private val gapVertic: Int = 0,
) : RecyclerView.ItemDecoration() {
    private val isRtl = context?.let { DisplayMetricsUtils.isRtl(context) } ?: false

    // Spreads the horizontal gap evenly between the columns of a row
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // A column count of zero or less treats all items as one row.
        val columnCount = if (columnCount > 0) columnCount else itemCount
        val column = position % columnCount

        // E.g. gap 30 with 3 columns: column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // column 2 gets 20 and 0, so each cell gives up 20. The sides are mirrored in RTL.
        val leftPixels = gapHoriz * column / columnCount
        if (isRtl) outRect.right = leftPixels else outRect.left = leftPixels
        val rightPixels = gapHoriz - gapHoriz * (column + 1) / columnCount
        if (isRtl) outRect.left = rightPixels else outRect.right = rightPixels

        if (position >= columnCount)
            outRect.top = gapVertic
    }
}
