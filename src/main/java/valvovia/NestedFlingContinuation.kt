/*
 * Suspends on the connection's onPreFling with zero velocity and returns its result untyped.
 */
package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

class NestedFlingContinuation(
    val connection: NestedScrollConnection,
) {
    suspend operator fun invoke(): Any? = connection.onPreFling(Velocity.Zero)
}
