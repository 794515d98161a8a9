/*
 * A pointer-input helper turns a long press into a stream of drag events and reports the start,
 * each move, and the end or tap through the supplied callbacks.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException

// Waits for a long press, then follows the drag until it completes or is cancelled.
internal suspend fun AwaitPointerEventScope.detectTapAndDrag(
	onTapStarted: (Offset) -> Unit,
	onDragEnded: () -> Unit,
	onTap: () -> Unit,
	onDrag: (PointerInputChange, Offset) -> Unit,
) {
	try {
		val down = awaitFirstDown(requireUnconsumed = false)
		// A null result means the pointer was lifted or consumed before the long-press timeout, so
		// the function returns without calling any callback.
		val longPress = awaitLongPressOrCancellation(down.id) ?: return
		
		onTapStarted(longPress.position)
		
		// drag returns true when the pointers lift normally, which is reported as a tap after the
		// up changes are consumed. False means the drag was cancelled.
		if (drag(longPress.id) { change ->
				onDrag(change, change.positionChange())
			}
		) {
			currentEvent.changes.forEach { if (it.changedToUp()) it.consume() }
			onTap()
		} else {
			onDragEnded()
		}
	} catch (e: CancellationException) {
		// On cancellation the end of the drag is still reported before the exception is rethrown.
		onDragEnded()
		throw e
	}
	
}
