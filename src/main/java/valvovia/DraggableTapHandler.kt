/*
 * Pointer input handler for a draggable element. Presses go to a PressGestureLambda built from the
 * enabled flag, slop, offset and velocity states. Taps go to a MultiActionLambda7 built from the
 * scope, draggable state and max offset.
 */
package valvovia

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

public class DraggableTapHandler(
    val enabled: Boolean,
    val slop: Float,
    val offsetState: MutableState<Float>,
    val velocityState: State<Float>,
    val scope: CoroutineScope,
    val draggableState: DraggableState,
    val maxOffsetState: State<Float>
) : PointerInputEventHandler {

    public override suspend
        /**
         * detectTapGestures keeps waiting for gestures in a loop, so this call suspends for as
         * long as the pointer input block stays active.
         */
        fun PointerInputScope.invoke() =
        detectTapGestures(
            onPress = PressGestureLambda(enabled, slop, offsetState, velocityState, null, 1),
            onTap = MultiActionLambda7(scope, draggableState, maxOffsetState, 3)
        )
}
