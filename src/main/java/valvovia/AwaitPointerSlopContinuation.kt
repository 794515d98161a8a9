/*
 * Forwards every argument unchanged to awaitPointerSlopOrCancellation and returns its result as
 * Any?, so callers must cast it; the orientation and the slop callback keep the meaning that
 * function gives them.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitPointerSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

internal suspend fun AwaitPointerEventScope.AwaitPointerSlopContinuation(
    pointerId: PointerId,
    pointerType: PointerType,
    orientation: Orientation?,
    initialPositionChange: Offset,
    onPointerSlopReached: (PointerInputChange, Offset) -> Unit,
): Any? {
    return awaitPointerSlopOrCancellation(
        pointerId,
        pointerType,
        orientation,
        initialPositionChange,
        onPointerSlopReached,
    );
}
