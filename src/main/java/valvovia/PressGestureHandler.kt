/*
 * Adapts a press gesture callback: when an interaction source exists, it opens a child coroutine
 * scope and runs PressInteractionLambda there with the gesture scope, the selection state, the
 * press position and the source.
 */
package valvovia

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.coroutineScope

/**
 * Press handler that runs the press interaction only when an interaction source is present.
 */
class PressGestureHandler(
    val interactionSource: MutableInteractionSource?,
    val selectionState: TextFieldSelectionState,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, pressPosition: Offset) {
        if (interactionSource != null) {
            // coroutineScope suspends until the lambda and any children it launches finish. With a
            // null source, the press is ignored.
            coroutineScope(PressInteractionLambda(scope, selectionState, pressPosition, interactionSource))
        }
    }
}
