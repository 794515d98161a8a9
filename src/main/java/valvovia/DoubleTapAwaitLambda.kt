/*
 * Waits for a second pointer down after the given one, ignoring downs that arrive before the
 * minimum double-tap interval has elapsed.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitDoubleTap(
    change: PointerInputChange
): PointerInputChange {
    // For example, with a first down at 1000 ms and a 40 ms minimum, the deadline is 1040, so a
    // down at 1030 is skipped.
    val deadline = change.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis

    // Downs that come before the minimum double-tap interval are skipped
    var secondDown: PointerInputChange
    do {
        secondDown = awaitFirstDown()
    } while (secondDown.uptimeMillis < deadline)

    return secondDown
}
