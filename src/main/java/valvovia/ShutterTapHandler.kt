package valvovia

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ShutterTapHandler(
    private val onTapState: State<(Offset) -> Unit>,
    private val gestureState: State<(Offset) -> Unit>,
    // 0 for the Renritec shutter, anything else for the common shutter; both read their handlers the same way
    private val variant: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Both handlers are read once when the block starts, so later state changes apply only
        // after a restart.
        val currentTapHandler = onTapState.value
        // With onDoubleTap set, single taps fire only after the double-tap timeout.
        detectTapGestures(
            onDoubleTap = gestureState.value,
            onTap = currentTapHandler
        )
    }
}
