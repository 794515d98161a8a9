/*
 * Waits, as a pointer-input step, until the given pointer moves past the touch slop vertically,
 * then calls the callback with the change and the overslop. The result is null if the gesture is
 * cancelled first.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

internal suspend fun AwaitPointerEventScope.verticalSlopContinuation(
    pointerId: PointerId,
    pointerType: PointerType,
    onPointerSlopReached: (PointerInputChange, Float) -> Unit
) =
    awaitVerticalPointerSlopOrCancellation(pointerId, pointerType, onPointerSlopReached)
