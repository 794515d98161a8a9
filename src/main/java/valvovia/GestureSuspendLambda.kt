/*
 * Builds suspend pointer-input handlers and a sequence builder. The tap handler reports where the
 * first pointer went down and, if a release callback is given, calls it once that pointer is no
 * longer pressed. The selection handler counts clicks, then sends mouse or touchpad presses to
 * mouse selection and touch presses to first-press or repeat-press handling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.input.internal.selection.TapOnPosition
import androidx.compose.foundation.text.selection.ClicksCounter
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.awaitDown
import androidx.compose.foundation.text.selection.isMouseOrTouchPad
import androidx.compose.foundation.text.selection.mouseSelection
import androidx.compose.foundation.text.selection.touchSelectionFirstPress
import androidx.compose.foundation.text.selection.touchSelectionSubsequentPress
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isPrimaryPressed
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

fun tapOnPositionGesture(
    tapOnPosition: TapOnPosition,
    onRelease: (() -> Unit)?
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    tapOnPosition.onEvent(down.position)
    onRelease?.let { onMove ->
        // wait for pointer up
        do {
            // The loop keeps waiting while the first pointer is still pressed, and ends once that
            // pointer is released or no longer appears in an event.
            val event = awaitPointerEvent()
        } while (
            event.changes.any {
                it.id == down.id && it.pressed
            }
        )

        // pointer is released
        onMove.invoke()
    }
}

fun selectionGesture(
    clicksCounter: ClicksCounter,
    mouseSelectionObserver: MouseSelectionObserver,
    textDragObserver: TextDragObserver
): suspend AwaitPointerEventScope.() -> Unit = gesture@{
    val down = awaitDown()
    clicksCounter.update(down)
    val isMouseOrTouchPad = isMouseOrTouchPad(down)
    // A mouse press made with another button, or one already consumed, matches neither branch and
    // ends the gesture.
    if (isMouseOrTouchPad &&
        down.buttons.isPrimaryPressed &&
        down.changes.none { it.isConsumed }
    ) {
        mouseSelection(mouseSelectionObserver, clicksCounter, down)
        return@gesture
    }
    if (!isMouseOrTouchPad) {
        // clicks was just updated from this down event, so 1 means a first press and any higher
        // count is passed on.
        if (clicksCounter.clicks == 1) {
            touchSelectionFirstPress(textDragObserver, down)
        } else {
            touchSelectionSubsequentPress(
                textDragObserver,
                down,
                clicksCounter.clicks
            )
        }
    }
}

fun sequenceOrDefault(
    input: Sequence<Any?>,
    defaultValue: () -> Sequence<Any?>
): suspend SequenceScope<Any?>.() -> Unit = {
    val iter = input.iterator()
    if (iter.hasNext()) {
        // The default supplier runs only when the input yields nothing.
        yieldAll(iter)
    } else {
        yieldAll(defaultValue.invoke())
    }
}
