/*
 * Follows one pointer through a drag, reading pointer events until the gesture ends. Each loop
 * round reads the Main pass of an event and then its Final pass. Any of these end the gesture: all
 * pointers lifted, any change consumed or outside the bounds, a deep press, or consumption seen in
 * the Final pass. The three Ref holders are passed in from outside, so the caller reads
 * deepPressed, downPointer and activePointer after track returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.isDeepPress
import androidx.compose.foundation.gestures.isPointerUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds

import kotlin.jvm.internal.Ref

/**
 * Follows pointer events until all pointers are up or the gesture is cancelled,
 * keeping [downPointer] and [activePointer] on the pointer being tracked.
 */
internal class DragPointerTracker(
    private val deepPressed: Ref.BooleanRef,
    private val downPointer: Ref.ObjectRef<PointerInputChange>,
    private val activePointer: Ref.ObjectRef<PointerInputChange?>,
) {

    /**
     * The finished flag is checked only at the loop head. Each round therefore still reads the
     * Final pass and updates the pointers, even after an earlier check in the same round ended the
     * gesture.
     */
    suspend fun AwaitPointerEventScope.track() {
        var finished = false
        while (!finished) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            if (event.changes.all { change -> change.changedToUpIgnoreConsumed() } ) {
                finished = true
            }

            // Bounds are the scope size grown by extendedTouchPadding, so a touch just past the
            // edge but inside the padding still counts as inside.
            fun PointerInputChange.isOutsideBounds() : Boolean {
                return this.isOutOfBounds(size, extendedTouchPadding)
            }

            if (event.changes.any { change -> change.isConsumed || change.isOutsideBounds() }) {
                finished = true
            }

            if (event.isDeepPress) {
                deepPressed.element = true
                finished = true
            }

            // Waiting for the Final pass of the same event shows whether handlers that ran after
            // this one consumed it.
            val finalEvent = awaitPointerEvent(PointerEventPass.Final)
            if (finalEvent.changes.any { change -> change.isConsumed }) {
                finished = true
            }

            // When the tracked pointer lifts, tracking passes to the first pointer still pressed.
            // If none is pressed, the gesture ends.
            if (event.isPointerUp(downPointer.element.id)) {
                val pointer = event.changes.firstOrNull { it.pressed }
                if (pointer == null) {
                    finished = true
                } else {
                    downPointer.element = pointer
                    activePointer.element = pointer
                }
            } else {
                // Becomes null when this event has no change for the tracked pointer's id.
                activePointer.element = event.changes.firstOrNull {
                    it.id == downPointer.element.id
                }
            }
        }
    }
}
