/*
 * Animates an anchored draggable state toward a target value by handing the fling velocity, a snap
 * spec and a decay spec to animateToWithDecay.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateToWithDecay

@OptIn(ExperimentalFoundationApi::class)
suspend fun <T> anchoredDraggableContinuation(
    state: AnchoredDraggableState<T>,
    targetValue: T,
    velocity: Float,
    snapAnimationSpec: AnimationSpec<Float>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
): Any? {
    // The result comes back as Any?, so callers must cast it themselves.
    return state.animateToWithDecay(targetValue, velocity, snapAnimationSpec, decayAnimationSpec)
}
