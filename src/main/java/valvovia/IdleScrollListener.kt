/*
 * Runs the given callback every time a RecyclerView's scroll state becomes idle, and ignores
 * dragging and settling states.
 */
package valvovia

import androidx.recyclerview.widget.RecyclerView

internal class IdleScrollListener(
    private val onStateIdle: () -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onStateIdle.invoke()
        }
    }
}
