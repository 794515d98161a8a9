/*
 * Runs one pass of the pager indicator animation: it reports the current state to the controller,
 * then animates progress from 0 to 1.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

import one.premier.composeatomic.atomicdesign.atoms.other.IndicatorController
import one.premier.composeatomic.atomicdesign.atoms.other.PagerIndicatorState

internal suspend fun pagerIndicatorAnimation(
    wrapAround: Boolean,
    controller: IndicatorController,
    stateHolder: MutableState<PagerIndicatorState>,
    animatable: Animatable<Float, *>,
    moveDurationMillis: Int
) {
    // Without wrapAround the running animation is stopped and progress stays where it was.
    if (!wrapAround) {
        animatable.stop()
        return
    }
    val state = stateHolder.value
    controller.pageChanged(state)
    // Snapping to 0 restarts progress, so each pass covers the full range at constant speed over
    // moveDurationMillis.
    animatable.snapTo(0f)
    animatable.animateTo(1f, tween(durationMillis = moveDurationMillis, easing = LinearEasing))
}
