/*
 * Runs an empty scroll block on the grid state and suspends until it finishes.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridState

class ScrollContinuation(private val state: LazyGridState) {

    suspend fun run() {
        state.scroll {}
    }
}
