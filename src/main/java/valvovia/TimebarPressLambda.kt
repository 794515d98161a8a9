/*
 * Handles a press on a player timebar. It marks the bar pressed and converts the press offset into
 * a progress value. It then copies that value, clamped, into the position state. Finally it emits
 * a press interaction, waits for the gesture to end and emits the matching release.
 */
package valvovia

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.toSize
import ru.renritec.player.ui.timebar.common.composable.calculateTapCoordinatesToProgress

suspend fun PressGestureScope.timebarPress(
    pointerInputScope: PointerInputScope,
    trackWidthPx: Float,
    maxValue: Long,
    interactionSource: MutableInteractionSource,
    isPressed: MutableState<Boolean>,
    progress: MutableState<Long>,
    position: MutableState<Long>,
    pressOffset: Offset,
) {
    isPressed.value = true
    progress.value =
        calculateTapCoordinatesToProgress(
            pointerInputScope.size.toSize(),
            trackWidthPx,
            pressOffset,
            maxValue
        )
    // Progress keeps the unclamped result, while position is limited to 0..maxValue. For example,
    // a computed -5 leaves progress at -5 and position at 0.
    position.value =
        progress.value
            .coerceIn(
                minimumValue = 0L,
                maximumValue = maxValue
            )
    val pressInteraction = PressInteraction.Press(pressOffset)
    interactionSource.emit(pressInteraction)
    // The release is emitted whether the press ended normally or was cancelled, because the
    // Boolean result is ignored.
    tryAwaitRelease()
    interactionSource.emit(PressInteraction.Release(pressInteraction))
}
