/*
 * Runs Compose's horizontalDrag for one pointer in the given scope, reporting each movement change
 * to onDrag and returning its completion result.
 */
package valvovia

import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

class HorizontalDragContinuation3 {
    suspend fun invokeSuspend(scope: AwaitPointerEventScope, pointerId: PointerId, onDrag: (PointerInputChange) -> Unit) = scope.horizontalDrag(
        pointerId,
        onDrag
    )
}
