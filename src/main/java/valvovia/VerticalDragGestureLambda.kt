/*
 * Handles one vertical drag gesture per call. It waits for a press, lets presses near the end edge
 * pass when enabled, then waits for vertical touch slop. It reports the start, a first move
 * carrying the distance past the slop, each later vertical move, and finally the end or a
 * cancellation.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.verticalDragGesture(
    enabled: Boolean,
    width: Int,
    endPadding: Float,
    onDragStart: (Offset) -> Unit,
    onDrag: (PointerInputChange, Float) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    // A press close to the end edge starts no drag: wait until it is released
    if (enabled && down.position.x >= width - endPadding - 30) {
        waitForUpOrCancellation()
        return
    }
    var overSlop = 0f
    // A null result, from a lift or cancel before the slop is passed, ends the call with no
    // callback.
    val drag = awaitVerticalPointerSlopOrCancellation(
        down.id,
        down.type
    ) { change, over ->
        // consume the change so the slop detector returns
        change.consume()
        overSlop = over
    } ?: return
    onDragStart(drag.position)
    onDrag(drag, overSlop)
    val result = verticalDrag(drag.id) { onDrag(it, it.positionChange().y) }
    // verticalDrag returns false when the pointer is cancelled rather than lifted, which maps to
    // onDragCancel.
    if (result) {
        onDragEnd()
    } else {
        onDragCancel()
    }
}
