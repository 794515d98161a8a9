package gpm.tnt_premier.featureBase.ui.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the index of the last fully visible item whenever it changes while scrolling. The first
 * report happens only once the position differs from -1, which also equals
 * RecyclerView.NO_POSITION.
 */
class RecyclerScrollListener(
    private val manager: LinearLayoutManager,
    val onLastVisibleChanged: (Int) -> Unit
): RecyclerView.OnScrollListener() {
    private var lastVisiblePosition: Int = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val currentPosition = manager.findLastCompletelyVisibleItemPosition()

        if (lastVisiblePosition == currentPosition) return

        lastVisiblePosition = currentPosition
        onLastVisibleChanged(lastVisiblePosition)
    }
}
