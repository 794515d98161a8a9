/*
 * Turns a slider's drag settings into a suspend function. When invoked with a coroutine scope, it
 * runs awaitEachGesture on the stored PointerInputScope and hands each gesture to a new
 * SliderDragGestureLambda. That handler is built from the stored flag, threshold, handler and
 * states, the given scope, and a null last argument.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class AwaitGestureLambda(
    val pressAnchor: PointerInputScope,
    val enabled: Boolean,
    val dragThreshold: Float,
    val handler: SliderDragHandler,
    val pressOffset: State<Float>,
    val gestureEndAction: State<ClosedFloatingPointRange<Float>>,
    val rawOffset: State<Float>,
    val tickFractions: State<Boolean>,
) {
    /**
     * Suspends for as long as awaitEachGesture keeps looping over gestures, which it does until
     * the calling coroutine is cancelled; the scope given here goes to every per-gesture handler.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        this.pressAnchor.awaitEachGesture(
            SliderDragGestureLambda(
                this.enabled,
                this.dragThreshold,
                this.handler,
                this.pressOffset,
                scope,
                this.gestureEndAction,
                this.rawOffset,
                this.tickFractions,
                null
            )
        )
    }
}
