/*
 * Remembers which RecyclerView item last held focus and finds its view again later. archiveFocus
 * must be called first to record both the adapter position and the item id. getLastFocus prefers
 * the id when the adapter has stable ids and falls back to the stored position.
 */
package gpm.tnt_premier.uikit.presentationlayer.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FocusManager {

    // Для хранения фокуса.
    private var focusedPosition = -1
    /**
     * A value of -1 in both fields means nothing is archived, matching RecyclerView's NO_POSITION
     * and NO_ID.
     */
    private var focusedItemId: Long = -1

    // Архивируем позицию фокуса
    fun archiveFocus(rv: RecyclerView, child: View?) {
        child!!
        focusedPosition = rv.getChildAdapterPosition(child)
        focusedItemId = rv.getChildItemId(child)
    }

    // Достаем ранний фокус
    fun getLastFocus(rv: RecyclerView): View? {
        var viewForFocus: View? = null
        if (rv.adapter?.hasStableIds() == true && focusedItemId != -1L) {
            rv.findViewHolderForItemId(focusedItemId)?.let {
                // Only this id path requests focus; the position fallback just returns the view.
                it.itemView.requestFocus()
                viewForFocus = it.itemView
            }
        }
        if (viewForFocus == null && focusedPosition != -1) {
            rv.findViewHolderForAdapterPosition(focusedPosition)?.let {
                viewForFocus = it.itemView
            }
        }
        return viewForFocus
    }
}
