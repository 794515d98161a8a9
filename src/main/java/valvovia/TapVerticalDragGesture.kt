package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/**
 * Waits for a press and a vertical drag past the pointer slop, reports the drag start and its
 * changes, then calls [onAccepted] if the drag ended normally or [onCancelled] otherwise.
 */
suspend fun AwaitPointerEventScope.tapVerticalDragGesture(
    onAccepted: () -> Unit,
    onCancelled: () -> Unit,
    onDragStarted: (offset: Offset) -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
) {
    // requireUnconsumed = false lets the gesture start even when a child has already consumed the
    // press.
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = 0f
    // Returns null if the pointer lifts or is cancelled before passing the slop. In that case no
    // callback runs.
    val drag = awaitVerticalPointerSlopOrCancellation(down.id, down.type) { change, over ->
        // record the slop overshoot and consume the change so the slop detector returns
        change.consume()
        overSlop = over
    }
    if (drag != null) {
        onDragStarted.invoke(drag.position)
        // Reports the slop overshoot as the first drag amount so the distance past the slop is not
        // lost.
        onDrag.invoke(drag, overSlop)
        // verticalDrag returns true when the pointer lifts normally and false when the drag is
        // cancelled.
        if (verticalDrag(drag.id) { onDrag.invoke(it, it.positionChange().y) }) {
            onAccepted()
        } else {
            onCancelled()
        }
    }
}
