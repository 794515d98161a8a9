/*
 * Runs one of three pointer-input handlers inside an AwaitPointerEventScope, picked by variant,
 * and hands each finding to onEvent. Variants 0 and the default loop on the Initial pass until
 * cancelled, while variant 1 handles one right click and returns.
 */
package valvovia

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.contextmenu.gestures.awaitFirstRightClickDown
import androidx.compose.foundation.text.selection.isMouseOrTouchPad
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Pointer input handlers that report events, right-click positions or the input kind to [onEvent]. */
class PointerGestureLambda(
    val variant: Int,
    val onEvent: (Any) -> Unit
) {
    suspend fun AwaitPointerEventScope.run() {
        when (variant) {
            0 -> while (true) {
                // Only events that carry a motionEvent are forwarded.
                awaitPointerEvent(PointerEventPass.Initial)
                    .motionEvent
                    ?.let(onEvent)
            }
            1 -> {
                val down = awaitFirstRightClickDown()
                // Both the down and its matching up or cancel are consumed, so handlers that check
                // consumption ignore this click.
                down.consume()
                onEvent(down.position)
                waitForUpOrCancellation()?.consume()
            }
            else -> while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                // Sends true for input that is neither mouse nor touchpad.
                onEvent(!isMouseOrTouchPad(event))
            }
        }
    }
}
