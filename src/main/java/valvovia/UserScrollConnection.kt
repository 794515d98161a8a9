/*
 * Intercepts vertical nested scrolling from user input: downward leftovers after the child has
 * scrolled and upward deltas before it scrolls are passed through scrollTransform, whose result is
 * reported as consumed. Horizontal movement is never consumed.
 */
package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * A [NestedScrollConnection] that forwards vertical user scroll and fling input to the given handlers.
 */
class UserScrollConnection(
    private val scrollTransform: (Float) -> Float,
    private val flingHandler: suspend (Float) -> Float,
    private val enabled: Boolean
) : NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // enabled gates only scrolling; onPreFling calls flingHandler regardless.
        if (!enabled) return Offset.Zero

        return if (source == NestedScrollSource.UserInput && available.y > 0) {
            Offset(
                x = 0f,
                y = scrollTransform(available.y)
            )
        } else {
            Offset.Zero
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero

        return if (source == NestedScrollSource.UserInput && available.y < 0) {
            Offset(
                x = 0f,
                y = scrollTransform(available.y)
            )
        } else {
            Offset.Zero
        }
    }

    /**
     * Whatever flingHandler returns for the vertical velocity is reported as consumed before the
     * child flings, e.g. returning the full velocity leaves the child none.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        val leftVelocity = flingHandler(available.y)
        return Velocity(0f, leftVelocity)
    }
}
