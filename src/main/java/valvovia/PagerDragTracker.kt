// upDownDifference is internal to the foundation module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp

/**
 * Records on pagerState the offset between where a gesture went down and where it ended.
 */
class PagerDragTracker(
    private val pagerState: PagerState,

) {

    /**
     * This is a member extension, so callers need both this tracker and an AwaitPointerEventScope
     * in context, for example inside with(tracker).
     */
    suspend fun AwaitPointerEventScope.trackDrag() {
        // The Initial pass with requireUnconsumed = false sees the down before child handlers do,
        // even if one of them consumes it.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        // Resetting at each new down stops the previous gesture's offset from being read while
        // this one is in progress.
        pagerState.upDownDifference = Offset.Zero

        var event: PointerEvent
        // Waits until every pointer in one event has lifted, so a multi-touch gesture ends only
        // with its last finger.
        do {
            event = awaitPointerEvent(pass = PointerEventPass.Initial)
            val allPointersUp = event.changes.all { it.changedToUp() }
        } while (!allPointersUp)

        // The offset is the up position of the first change minus the down position.
        pagerState.upDownDifference = event.changes[0].position - down.position
    }

}
