package valvovia

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Whichever handler runs, it receives the caller's CoroutineScope and this same tooltipState
 * instance.
 */
class TooltipGestureLambda(
    val pointerScope: PointerInputScope,
    val tooltipState: TooltipState,
    val kind: Int
) {
    // Kind 0 loops over whole gestures, any other kind runs a single pointer event scope
    suspend operator fun invoke(receiver: CoroutineScope) {
        when (kind) {
            0 -> pointerScope.awaitEachGesture(TooltipLongPressHandler(receiver, tooltipState))
            else -> pointerScope.awaitPointerEventScope(TooltipPointerBlock(receiver, tooltipState))
        }
    }
}
