/*
 * Suspends to emit a hover-enter interaction into the mutable interaction source, so that its
 * collectors see the hover begin.
 */
package valvovia

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

internal suspend fun hoverEmitLambda(
    interactionSource: MutableInteractionSource,
    value: HoverInteraction.Enter
) {
    interactionSource.emit(value)
}
