/*
 * Item decoration that spreads a horizontal gap evenly across grid columns and adds a vertical gap
 * above each row after the first, swapping the sides for right-to-left layouts.
 */
package one.premier.uikit.presentationlayer.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import one.premier.uikit.DisplayMetricsUtils

@StabilityInferred(parameters = 0)
class GridSpaceItemDecoration(
    context: Context?,
    var columnCount: Int = 1,
    private val gapHoriz: Int = 0,
    private val gapVertic: Int = 0
) : RecyclerView.ItemDecoration() {

    private val rtl = if (context != null) DisplayMetricsUtils.isRtl(context) else false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // A non-positive count treats all items as a single row.
        val columns = if (columnCount > 0) columnCount else itemCount

        // Each item takes a share so that neighbours add up to the full gap: with 3 columns and a
        // 30 px gap, columns 0, 1 and 2 get left/right offsets of 0/20, 10/10 and 20/0.
        val offsetLeft = gapHoriz * (position % columns) / columns
        val offsetRight = gapHoriz - gapHoriz * (position % columns + 1) / columns
        if (rtl) {
            outRect.right = offsetLeft
            outRect.left = offsetRight
        } else {
            outRect.left = offsetLeft
            outRect.right = offsetRight
        }
        if (position >= columns) {
            outRect.top = gapVertic
        }
    }
}
