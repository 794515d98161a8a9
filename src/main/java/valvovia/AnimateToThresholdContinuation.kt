/*
 * Keeps the resume state for a suspended animateToThreshold call on a PullToRefreshModifierNode.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode

class AnimateToThresholdContinuation(private val node: PullToRefreshModifierNode) {
    var result: Any? = null
    var label = 0

    // Resumes the suspended animateToThreshold call.
    public final suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets only the sign bit, so a label of 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return node.animateToThreshold()
    }
}
