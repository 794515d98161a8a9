package valvovia

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

/** Stores the press position relative to [valueState]; resets it to zero if the gesture is cancelled. */
private suspend fun PressGestureScope.pressGesture(
    reverseDrag: Boolean,
    maxOffset: Float,
    offsetState: MutableState<Float>,
    valueState: State<Number>,
    pressOffset: Offset,
) {
    // With reverseDrag, x is measured from maxOffset. For example, maxOffset 100, press x 30 and
    // value 20 give 50.
    offsetState.value = (if (reverseDrag)
        maxOffset - pressOffset.x else pressOffset.x) - valueState.value.toFloat()
    try {
        awaitRelease()
    } catch (e: GestureCancellationException) {
        // A normal release keeps the stored offset; only cancellation resets it.
        offsetState.value = 0f
    }
}
