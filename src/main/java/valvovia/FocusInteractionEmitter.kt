/*
 * Suspends while emitting to the interaction source; any one false condition sends an Unfocus
 * built from the given Focus, so observers can pair it with that earlier Focus.
 */
package valvovia

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Emits [focus] when all three conditions hold, otherwise the matching unfocus interaction.
 */
public suspend fun FocusInteractionEmitter(
    isFocused: Boolean,
    isAnimationFinished: Boolean,
    interactionAvailable: Boolean,
    focus: FocusInteraction.Focus,
    interactionSource: MutableInteractionSource,
) {
    if (isFocused && isAnimationFinished && interactionAvailable) {
        interactionSource.emit(focus)
    } else {
        interactionSource.emit(FocusInteraction.Unfocus(focus))
    }
}
