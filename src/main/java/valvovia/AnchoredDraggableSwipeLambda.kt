/*
 * Starts a coroutine in the given scope that scrolls a swipe or drag state to a target value,
 * picking the state's concrete type by an integer code.
 */
package valvovia

import androidx.compose.material.SwipeableState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun anchoredDraggableSwipeLambda(
    capturedValue: Int,
    scope: CoroutineScope,
    targetValue: Float,
    state: Any
) {
    // Codes 0, 1 and 2 pass themselves on to multiScrollLambda, while any other code casts to
    // SwipeableState and passes 7. The cast runs inside launch, so a mismatched state fails in the
    // coroutine, not in this call.
    when (capturedValue) {
        0 -> {
            scope.launch { multiScrollLambda(targetValue, 0, state as AnchoredDraggableState<*>) }
        }

        1 -> {
            scope.launch {
                multiScrollLambda(targetValue, 1, state as androidx.compose.material.AnchoredDraggableState<*>)
            }
        }

        2 -> {
            scope.launch { multiScrollLambda(targetValue, 2, state as CarouselSwipeableState<*>) }
        }

        else -> {
            scope.launch { multiScrollLambda(targetValue, 7, state as SwipeableState<*>) }
        }
    }
}
