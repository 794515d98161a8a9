package gpm.tnt_premier.features.downloads.uma.presentation.ui.adapter

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.ui.view.itemSwipe.ItemSwipeCallback

/**
 * Swipe-to-delete for the download and device lists: a row swiped towards the start goes to
 * onSwiped, which each list overrides; rows are never dragged. While swiping, the row is drawn as
 * featureBase's ItemSwipeCallback draws it, with the trash icon behind it.
 */
abstract class SwipeToDeleteCallback(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    private val swipeDrawer = ItemSwipeCallback(
        context = context,
        direction = ItemSwipeCallback.Direction.START,
        iconRes = R.drawable.ic_trash,
        onSwiped = {},
    )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        swipeDrawer.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
