/*
 * Recognises a vertical swipe on the player surface and reports it to state. It waits for a first
 * down even if that down is already consumed, then adds up vertical movement until the slop check
 * returns. After that it reports the start, the movement added up so far, each later vertical
 * move, and finally either the end or a cancel.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesState
import ru.renritec.player.ui.gestures.common.swipe.awaitVerticalPointerSlopOrCancellation

suspend fun AwaitPointerEventScope.verticalSwipeGesture(state: PlayerSurfaceSwipeGesturesState) {
    val down = awaitFirstDown(requireUnconsumed = false)
    val totalDelta = Ref.FloatRef()
    val isAccepted = Ref.BooleanRef().also { it.element = true }
    val result = awaitVerticalPointerSlopOrCancellation(down.id, down.type) { change, dragAmount ->
        if (isAccepted.element) {
            totalDelta.element += dragAmount
            true
        } else {
            false
        }
    }
    // A null result leads to no drag callbacks, not even a start.
    if (result != null) {
        state.onVerticalDragStart(down.position)
        // Movement made while crossing the slop is sent as the first drag, so the reported total
        // matches the finger's travel.
        state.onVerticalDrag(totalDelta.element, down.position)
        // verticalDrag returns true when the pointer lifts normally and false when the drag is
        // cancelled, and this picks between end and cancel.
        if (verticalDrag(result.id) { change -> state.onVerticalDrag(change.positionChange().y, change.position) }) {
            state.onVerticalDragEnd()
        } else {
            state.onVerticalDragCancel()
        }
    }
}
