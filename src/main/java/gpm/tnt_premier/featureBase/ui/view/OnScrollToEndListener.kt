/*
 * Calls a callback when a linear list scrolls to within a threshold of its last item, but only
 * while the shared Controller flag is on.
 */
package gpm.tnt_premier.featureBase.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OnScrollToEndListener(
    private val layoutManager: LinearLayoutManager,
    private val threshold: () -> Int,
    /** Управляет включенностью и выключенностью слушателя. */
    private val controller: Controller,
    private val onScrollToEnd: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!controller.listenerEnabled) {
            return
        }
        val totalItemsCount = layoutManager.itemCount
        if (totalItemsCount > 0) {
            val recyclerViewLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // With threshold 3 and 20 items, last visible position 16 gives 19 >= 19 and fires;
            // each later scroll event near the end fires again.
            if (threshold() + recyclerViewLastVisiblePosition >= totalItemsCount - 1) {
                onScrollToEnd()
            }
        }
    }

    class Controller(var listenerEnabled: Boolean = false)

}
