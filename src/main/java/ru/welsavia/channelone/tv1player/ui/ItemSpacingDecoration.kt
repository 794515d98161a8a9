package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal program list: [itemSpacing] dp after every item and
 * [firstItemSpacing] dp before the first one.
 */
class ItemSpacingDecoration(
    context: Context,
    itemSpacing: Int,
    firstItemSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val itemSpacingPx = dpToPx(context, itemSpacing)
    private val firstItemSpacingPx = dpToPx(context, firstItemSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) outRect.left = firstItemSpacingPx
        outRect.right = itemSpacingPx
    }

    private fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
