/*
 * Builds the pointer-input loop for a StylusHandwritingNode in two phases. A detection phase
 * watches the first down pointer. A capture phase then consumes that pointer's remaining pressed
 * events on the Initial pass. The node's u flag decides which pass detection uses and whether
 * focus is requested.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.isDeepPress
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.util.fastFirstOrNull

// Starts stylus handwriting when a stylus or eraser pointer goes down and moves beyond the
// handwriting slop before the long-press timeout; the later events of that pointer are consumed.
internal fun stylusHandwritingPointerLambda(
    node: StylusHandwritingNode,
): suspend AwaitPointerEventScope.() -> Unit = handwriting@{
    // requireUnconsumed is true, so a down that another handler has already consumed is ignored.
    val firstDown: PointerInputChange = awaitFirstDown(true, PointerEventPass.Initial)
    val isValidType: Boolean = firstDown.type == PointerType.Stylus || firstDown.type == PointerType.Eraser
    if (!isValidType) {
        return@handwriting
    }
    val isWithinBoundaries: Boolean = firstDown.position.x >= 0f && firstDown.position.x < size.width.toFloat() && firstDown.position.y >= 0f && firstDown.position.y < size.height.toFloat()
    // The Main pass is used only when u is false and the down lies outside the node's size;
    // otherwise the node watches on the Initial pass, ahead of its children.
    val passToAwaitBasic: PointerEventPass = if (!node.u && !isWithinBoundaries) PointerEventPass.Main else PointerEventPass.Initial
    var down: PointerInputChange?
    var event = awaitPointerEvent(passToAwaitBasic)
    while (true) {
        // The loop ends with down set to null when the pointer lifts, is consumed elsewhere,
        // reaches the long-press timeout or becomes a deep press; down is kept only when the move
        // exceeds handwritingSlop.
        down = event.changes.fastFirstOrNull { !it.isConsumed && it.id == firstDown.id && it.pressed }
        if (down == null) {
            break
        }

        // With a 400 ms timeout, a pointer still within the slop 400 ms after touching down is
        // treated as a long press, not handwriting.
        if ((down.uptimeMillis - firstDown.uptimeMillis) >= viewConfiguration.longPressTimeoutMillis) {
            down = null
            break
        }

        val isDeepPressActive: Boolean = isDeepPress(event)
        if (isDeepPressActive) {
            down = null
            break
        }

        if ((down.position - firstDown.position).getDistance() > viewConfiguration.handwritingSlop) {
            break
        }

        event = awaitPointerEvent(passToAwaitBasic)
    }
    if (down == null) {
        return@handwriting
    }
    if (!node.u) {
        node.requestFocus()
    }
    node.onHandwritingSlopExceeded.invoke()
    // Consuming the change marks it, so other handlers that check isConsumed skip it.
    down.consume()
    event = awaitPointerEvent(PointerEventPass.Initial)
    while (true) {
        // Runs until the pointer lifts or another handler consumes its change first.
        val change: PointerInputChange? = event.changes.fastFirstOrNull { !it.isConsumed && it.id == firstDown.id && it.pressed }
        if (change == null) {
            break
        }

        change.consume()
        event = awaitPointerEvent(PointerEventPass.Initial)
    }
}
