/*
 * A RecyclerView view pool that also keeps a scroll state for each key. state never returns null:
 * a missing key, or a key saved with null, yields position 0, offset 0.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import androidx.recyclerview.widget.RecyclerView

internal class SectionRecyclerPool : RecyclerView.RecycledViewPool() {
    val positions = mutableMapOf<Any?, ScrollState?>()

    fun saveState(key: Any?, state: ScrollState?) {
        positions[key] = state
    }

    fun state(key: Any?): ScrollState? {
        return positions[key] ?: EMPTY_STATE
    }

    data class ScrollState(val position: Int, val offset: Int)

    companion object {

        const val TAG = "GalleryRecyclerViewPool"

        val EMPTY_STATE = ScrollState(0, 0)
    }
}
