/*
 * Awaits touch slop for pointer id 0 inside a pointer event scope, with a slop callback that does
 * nothing.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId

class AwaitTouchSlopContinuation {

    suspend operator fun AwaitPointerEventScope.invoke() =
        awaitTouchSlopOrCancellation(PointerId(0L)) { _, _ -> }

}
