/*
 * Sends a stored press-cancel interaction to its source, then disposes the optional handle once
 * the emit has returned.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.DisposableHandle

class PressCancelEmitter(
    val source: MutableInteractionSource, val cancel: PressInteraction.Cancel, val handle: DisposableHandle?
) {
    suspend fun emit() {
        source.emit(cancel)
        handle?.dispose()
    }
}
