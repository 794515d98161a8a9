package one.premier.composeatomic.mobile.widgets

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * Turns nested scroll and fling events into changes of the state's height and content offsets.
 */
class CustomToolbarScrollBehavior(
    val state: CustomToolbarScrollState,
    val flingAnimationSpec: DecayAnimationSpec<Float>?
) {

    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Don't intercept if scrolling down.
            if (available.y > 0f) return Offset.Zero

            val prevHeightOffset = state.heightOffset
            // The offset counts as consumed only if this assignment actually changes it. Otherwise
            // the content gets the whole scroll.
            state.heightOffset += available.y

            return if (prevHeightOffset != state.heightOffset) {
                // We're in the middle of top app bar collapse or expand.
                // Consume only the scroll on the Y axis.
                available.copy(x = 0f)
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // Keeps a running total of what the content itself scrolled.
            state.contentOffset += consumed.y

            var result = Offset.Zero

            if (available.y < 0f || consumed.y < 0f) {
                // When scrolling down, do not update the height offset until the content has been
                // completely scrolled.
                val oldHeightOffset = state.heightOffset
                // Here the change comes from what the content consumed, not from what is left
                // over.
                state.heightOffset += consumed.y
                result = Offset(0f, state.heightOffset - oldHeightOffset)
            }

            if (consumed.y == 0f && available.y > 0) {
                // Reset the total content offset to zero when scrolling all the way down. This
                // will eliminate some float precision inaccuracies.
                state.contentOffset = 0f
            }

            if (available.y > 0f) {
                // Adjust the height offset in case the consumer causes the content to scroll.
                val oldHeightOffset = state.heightOffset
                state.heightOffset += available.y
                result = Offset(0f, state.heightOffset - oldHeightOffset)
            }

            return result
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            val superConsumed = super.onPostFling(consumed, available)
            // Fling and snap run only while the bar is part-way collapsed. A fraction of 0.01 or
            // less, or exactly 1, adds zero velocity to what super consumed.
            return superConsumed + if (state.collapsedFraction > 0.01f && state.collapsedFraction < 1f) {
                val velocity = available.y
                val initialVelocity = flingToolbar(state, velocity, flingAnimationSpec)
                snapToolbar(state)
                initialVelocity
            } else {
                Velocity.Zero
            }
        }
    }
}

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
