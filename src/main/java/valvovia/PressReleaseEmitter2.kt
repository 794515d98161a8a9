/*
 * Emits a Release tied to the given press, so collectors see that press end.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

private suspend fun pressReleaseEmitter2(source: MutableInteractionSource, press: PressInteraction.Press) {
    source.emit(PressInteraction.Release(press))
}
