/*
 * Holds the suspended state of an onPostFling call on an ExitAlwaysScrollBehavior nested scroll
 * connection, so that the call can resume after it suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.material3.`ExitAlwaysScrollBehavior$nestedScrollConnection$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlingContinuation(
    val scrollConnection: `ExitAlwaysScrollBehavior$nestedScrollConnection$1`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Kept here so the value survives the suspension and the resumed fling can read it.
     */
    var lastVelocity: Long = 0L
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the resumed value for the fling code to read, then re-enters onPostFling with this
     * continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit tells the resumed function to continue from its saved state
        label = label or Int.MIN_VALUE
        return scrollConnection.onPostFling_RZ2iAVY(0L, 0L, this)
    }
}
