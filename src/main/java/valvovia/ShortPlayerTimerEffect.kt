/*
 * Writes an elapsed time into a visible state, then copies that same value into a progress state.
 */
package valvovia

import androidx.compose.runtime.MutableState

class ShortPlayerTimerEffect(
    private val visibleState: MutableState<Long>,
    private val progressState: MutableState<Long>
) {
    suspend operator fun invoke(elapsedMs: Long) {
        visibleState.value = elapsedMs
        progressState.value = visibleState.value
    }
}
