package one.premier.composeatomic.mobile.widgets

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

// Lets the toolbar absorb a fling; returns the velocity left once the decay animation ends.
private suspend fun flingToolbar(
    state: CustomToolbarScrollState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?
): Velocity {
    // Stays at the incoming velocity when no fling runs, so an unconsumed fling is passed on
    // unchanged.
    var remainingVelocity = velocity
    // Flings of 1 px/s or less, or with no decay spec, are not animated.
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        var lastValue = 0f
        AnimationState(initialValue = 0f, initialVelocity = velocity)
            .animateDecay(flingAnimationSpec) {
                // The decay runs from 0, so each frame adds only its step since the previous frame
                // to heightOffset.
                val delta = value - lastValue
                state.heightOffset = state.heightOffset + delta
                lastValue = value
                remainingVelocity = this.velocity
            }
    }
    // Only the vertical axis is reported; horizontal velocity is always 0.
    return Velocity(0f, remainingVelocity)
}

// Settles a partially collapsed toolbar to fully expanded or fully collapsed, whichever is closer.
private suspend fun snapToolbar(state: CustomToolbarScrollState) {
    // Runs only while partially collapsed, strictly between 0 and heightOffsetLimit.
    if (state.heightOffset < 0f && state.heightOffset > state.heightOffsetLimit) {
        AnimationState(initialValue = state.heightOffset).animateTo(
            if (state.collapsedFraction < 0.5f) 0f else state.heightOffsetLimit,
            animationSpec = spring(stiffness = 400f)
        ) { state.heightOffset = value }
    }
}

@Composable
fun rememberToolbarScrollBehavior(): CustomToolbarScrollBehavior {
    // The state keeps its default limit of -Float.MAX_VALUE.
    return CustomToolbarScrollBehavior(
        state = rememberToolbarScrollState(),
        flingAnimationSpec = rememberSplineBasedDecay(),
    )
}
