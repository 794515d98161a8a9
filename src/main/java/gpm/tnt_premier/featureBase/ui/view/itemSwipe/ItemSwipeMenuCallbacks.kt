/*
 * Ready-made swipe callbacks, each putting a single delete button with the accent background and
 * the delete icon on the right of a row, revealed by swiping the row left. Tapping the button
 * passes the row's adapter position to onDeleteClick, and Menu.onClick then reports false.
 */
package gpm.tnt_premier.featureBase.ui.view.itemSwipe

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.color

object ItemSwipeMenuCallbacks {

    fun delete(
        context: Context,
        recyclerView: RecyclerView,
        onDeleteClick: (Int) -> Unit
    ) = ItemSwipeMenuCallback(
        context,
        recyclerView,
        rightMenu = ItemSwipeMenuCallback.Menu(
            context.color(R.color.color_accent),
            R.drawable.ic_delete_dark,
        ) { position ->
            onDeleteClick(position)
            false
        }
    )

    fun deleteText(
        context: Context,
        recyclerView: RecyclerView,
        onDeleteClick: (Int) -> Unit
    ) = ItemSwipeMenuCallback(
        context,
        recyclerView,
        rightMenu = ItemSwipeMenuCallback.Menu(
            context.color(R.color.color_accent),
            R.drawable.ic_delete_dark,
        ) { position ->
            onDeleteClick(position)
            false
        }
    )
}
