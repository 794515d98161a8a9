/*
 * Exposes three read-only views of a Compose Transition as a no-argument function: the current and
 * target states as a pair, a busy flag, or the result of transition.a().
 */
package valvovia

import androidx.compose.animation.core.Transition

// branch selects which of the merged lambdas runs
class TransitionStateLambda(
    val transition: Transition<*>,
    val branch: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            0 -> Pair(transition.currentState, transition.targetState)
            1 -> transition.targetState != transition.currentState || transition.isRunning ||
                (transition.h.value as Boolean)
            else -> transition.a()
        }
    }
}
