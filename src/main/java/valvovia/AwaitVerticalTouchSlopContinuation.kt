package valvovia

import androidx.compose.foundation.gestures.awaitVerticalTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Waits until the pointer [pointerId] passes the vertical touch slop,
 * or returns null when the gesture is cancelled.
 */
public suspend fun AwaitPointerEventScope.awaitVerticalTouchSlopOrCancellation(
    pointerId: PointerId,
    onTouchSlopReached: (PointerInputChange, Float) -> Unit
): PointerInputChange? = awaitVerticalTouchSlopOrCancellation(pointerId, onTouchSlopReached)
