package gpm.tnt_premier.featureBase.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    /** Отступ слева. */
    private val spaceLeft: Int = 0,
    /** Отступ сверху. */
    private val spaceTop: Int = 0,
    /** Отступ справа. */
    private val spaceRight: Int = 0,
    /** Отступ снизу. */
    private val spaceBottom: Int = 0,
    /** Нужно ли добавлять отступ слева для первого элемента списка. */
    private val isApplyLeftToFirst: Boolean = true,
    /** Нужно ли добавлять отступ сверху для первого элемента списка. */
    private val isApplyTopToFirst: Boolean = true,
    /** Нужно ли добавлять отступ справа для первого элемента списка. */
    private val isApplyRightToFirst: Boolean = true,
    /** Нужно ли добавлять отступ снизу для первого элемента списка. */
    private val isApplyBottomToFirst: Boolean = true,
    /** Нужно ли добавлять отступ слева для последнего элемента списка. */
    private val isApplyLeftToLast: Boolean = true,
    /** Нужно ли добавлять отступ сверху для последнего элемента списка. */
    private val isApplyTopToLast: Boolean = true,
    /** Нужно ли добавлять отступ справа для последнего элемента списка. */
    private val isApplyRightToLast: Boolean = true,
    /** Нужно ли добавлять отступ снизу для последнего элемента списка. */
    private val isApplyBottomToLast: Boolean = true,
) : RecyclerView.ItemDecoration() {

    /**
     * Flags that are false leave that side of outRect as passed in; it is not reset to 0.
     */
    private fun applyOffsets(
        outRect: Rect,
        left: Boolean,
        top: Boolean,
        right: Boolean,
        bottom: Boolean
    ) {
        if (left) outRect.left = spaceLeft
        if (top) outRect.top = spaceTop
        if (right) outRect.right = spaceRight
        if (bottom) outRect.bottom = spaceBottom
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view without an adapter position gets -1 here, and with items present it falls to the
        // middle branch.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            applyOffsets(
                outRect,
                isApplyLeftToFirst,
                isApplyTopToFirst,
                isApplyRightToFirst,
                isApplyBottomToFirst,
            )
        } else {
            val itemCount = parent.adapter?.itemCount
            // Without an adapter the last index is 0, which never matches because position 0 took
            // the first branch. A one-item list uses only the first-item flags. Example: with 5
            // items, index 4 is last.
            val isLast = position == (itemCount?.minus(1) ?: 0)
            if (isLast) {
                applyOffsets(
                    outRect,
                    isApplyLeftToLast,
                    isApplyTopToLast,
                    isApplyRightToLast,
                    isApplyBottomToLast,
                )
            } else {
                // Middle items always get all four spaces.
                applyOffsets(
                    outRect,
                    true,
                    true,
                    true,
                    true,
                )
            }
        }
    }

}
