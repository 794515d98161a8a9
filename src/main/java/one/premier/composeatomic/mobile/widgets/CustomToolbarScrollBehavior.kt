package one.premier.composeatomic.mobile.widgets

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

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
