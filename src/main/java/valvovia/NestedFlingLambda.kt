/*
 * A suspending block that reports a finished fling to the holder's nested scroll dispatcher as a
 * post-fling, with reverse deciding the direction of the report.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlinx.coroutines.CoroutineScope

class NestedFlingLambda(
    val reverse: Boolean,
    val holder: AndroidViewHolder,
    val velocity: Velocity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // dispatchPostFling takes the consumed velocity first and the available velocity second.
        // Not reversed, the velocity is reported as all available with nothing consumed. Reversed,
        // it is reported as all consumed with nothing available.
        if (!this.reverse) {
            val nestedScrollDispatcher = holder.b
            nestedScrollDispatcher.dispatchPostFling(Velocity.Zero, this.velocity)
        } else {
            holder.b.dispatchPostFling(this.velocity, Velocity.Zero)
        }
    }
}
