/*
 * Pointer input handler that runs detectTapGestures. Double taps go to the callback held in
 * seekState and single taps to the one in visibleState. Long presses and presses go through
 * PressOffsetListener and RewindTapLambda, which share the pressed flag.
 */
package valvovia

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class TapGestureHandler3(
    private val visibleState: State<((Offset) -> Unit)?>,
    private val seekState: State<((Offset) -> Unit)?>,
    private val pressed: Ref.BooleanRef,
    private val onTap: (Offset) -> Unit,
    private val onLongPress: (Offset) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Both state values are read once, when the handler starts. A null value disables that
        // gesture, and later changes take effect only when detection restarts.
        val rewindRight: ((Offset) -> Unit)? = visibleState.value
        detectTapGestures(
            onDoubleTap = seekState.value,
            onLongPress = PressOffsetListener(pressed, onTap, 2),
            onPress = RewindTapLambda(pressed, onLongPress, null),
            onTap = rewindRight,
        )
    }
}
