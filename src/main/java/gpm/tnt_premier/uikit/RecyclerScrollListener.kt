/*
 * Scroll listener that reports the position of the last completely visible item, calling back only
 * when that position changes.
 */
package gpm.tnt_premier.uikit

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener(
    private val manager: LinearLayoutManager,
    val onLastVisibleChanged: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * This start value and RecyclerView.NO_POSITION are both -1, so an initially empty list
     * triggers no callback.
     */
    private var lastVisibleItemPosition = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleElement = manager.findLastCompletelyVisibleItemPosition()
        if (lastVisibleItemPosition != lastVisibleElement) {
            lastVisibleItemPosition = lastVisibleElement
            onLastVisibleChanged(lastVisibleElement)
        }
    }
}
