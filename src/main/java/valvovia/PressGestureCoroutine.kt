package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.delay

/**
 * Marks the rewind control as pressed, runs [onPress] and emits a press that is released after 280 ms.
 */
suspend fun pressGestureCoroutine(
    onPress: () -> Unit,
    pressPosition: Offset,
    interactionSource: MutableInteractionSource,
    isPressed: MutableState<Boolean>
) {
    // isPressed turns true before onPress runs and false only after the release is emitted, so it
    // spans the whole 280 ms.
    isPressed.value = true
    onPress.invoke()
    val press = PressInteraction.Press(pressPosition)
    interactionSource.emit(press)
    delay(280L)
    // The release carries the same Press instance, which pairs it with the press.
    interactionSource.emit(PressInteraction.Release(press))
    isPressed.value = false
}
