/*
 * A recycled-view pool that also keeps a scroll state (position and offset) per caller-chosen key.
 * Clearing the pool also drops every saved state.
 */
package one.premier.video.presentationlayer.adapters

import androidx.recyclerview.widget.RecyclerView

class SectionRecyclerPool(
    positions: MutableMap<Any?, ScrollState?>? = null
) : RecyclerView.RecycledViewPool() {

    private val positions: MutableMap<Any?, ScrollState?> = positions ?: LinkedHashMap()

    override fun clear() {
        super.clear()
        positions.clear()
    }

    fun saveState(key: Any?, state: ScrollState?) {
        positions[key] = state
    }

    fun state(key: Any?): ScrollState? {
        // A key that was never saved and a key saved with null both give EMPTY_STATE, which is
        // position 0 and offset 0.
        return positions[key] ?: EMPTY_STATE
    }

    companion object {
        val EMPTY_STATE = ScrollState(0, 0)
        const val TAG = "GalleryRecyclerViewPool"
    }

    data class ScrollState(val position: Int, val offset: Int)
}
