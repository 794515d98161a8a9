/*
 * Waits for the receiver job to finish, then emits a press followed by its release, forming one
 * complete tap.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job

internal suspend fun Job.emitPressRelease(pressPosition: Offset, interactionSource: MutableInteractionSource) {
    join()
    val press = PressInteraction.Press(pressPosition = pressPosition)
    interactionSource.emit(interaction = press)
    // The release carries the same press object, so listeners can pair the two.
    interactionSource.emit(interaction = PressInteraction.Release(press = press))
}
