/*
 * Runs a slider's settle animation from a coroutine scope: it hands the drag state, start and end
 * positions and velocity to one of two animateToTarget functions, then calls afterAnimation once
 * the animation returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.DraggableState
import kotlinx.coroutines.CoroutineScope

// caseType 0 animates the material slider, any other value the app's own slider
class SliderAnimationLambda2(
    val draggable: DraggableState,
    val start: Float,
    val end: Float,
    val velocity: Float,
    val afterAnimation: (() -> Unit)?,
    val caseType: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (caseType) {
            0 -> {
                androidx.compose.material.animateToTarget(
                    draggable as SliderDragHandler,
                    start,
                    end,
                    velocity
                )
            }

            else -> {
                one.premier.composeatomic.mobile.widgets.animateToTarget(
                    draggable as DragStateHolder,
                    start,
                    end,
                    velocity
                )
            }
        }
        // Runs only after animateToTarget returns; if the animation throws, cancellation included,
        // it is skipped.
        afterAnimation?.invoke()
    }
}
