/*
 * Suspends on the logic's busyReceive, passing its e, and returns that result.
 */
package valvovia

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic

class MouseWheelBusyLambda(private val logic: MouseWheelScrollingLogic) {
    suspend operator fun invoke(): Any? {
        return logic.busyReceive(logic.e)
    }
}
