package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

/**
 * Delegates coroutine continuation for a nested scroll pre-fling.
 */
internal class NestedFlingContinuation6(private val owner: NestedScrollConnection) {

    suspend fun resume(result: Any?): Any? {
        // Ignores the resumed result and always passes zero velocity to pre-fling.
        return owner.onPreFling(Velocity.Zero)
    }
}
