/*
 * Installs pointer input for a ClockDialNode. Mode 0 detects drags and routes drag moves and drag
 * end to dispatch callbacks on the node; any other mode detects presses and taps instead.
 */
package valvovia

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.ClockDialNode
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class GestureDetectorHandler(val node: ClockDialNode, val mode: Int) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        // Only the exact value 0 selects drag handling; for example, mode 1 and mode -1 both get
        // tap handling.
        when (mode) {
            0 -> {
                detectDragGestures(
                    onDragEnd = DispatchingFunction0(node, 18),
                    onDrag = CaseDispatchFunction(node, 20)
                )
            }

            else -> {
                detectTapGestures(
                    onPress = PressOffsetSuspendLambda(0, node, null),
                    onTap = ActionCallback(node, 11)
                )
            }
        }
    }
}
