/*
 * Suspends until the hover exit event has been emitted to this interaction source.
 */
package valvovia

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun MutableInteractionSource.emitHoverExit(event: HoverInteraction.Exit) {
    emit(event)
}
