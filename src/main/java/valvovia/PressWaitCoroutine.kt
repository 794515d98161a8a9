package valvovia

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

// Waits for the press to end, then reports it at most once.
class PressWaitCoroutine(
    val shouldInvoke: Ref.BooleanRef,
    val onPress: (Offset) -> Unit,
) {
    suspend fun PressGestureScope.awaitPress(pressOffset: Offset) {
        // The result is ignored, so a cancelled press is reported like a released one.
        tryAwaitRelease()
        if (shouldInvoke.element) {
            // Cleared before the callback so later calls sharing this flag report nothing.
            shouldInvoke.element = false
            onPress(pressOffset)
        }
    }
}
