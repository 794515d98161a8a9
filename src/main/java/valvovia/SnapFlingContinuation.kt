/*
 * Resumes a suspended call on SnapFlingBehavior. When resumed, it stores the incoming value, sets
 * the sign bit of label and calls behavior.a again with null, 0f, null and itself as the
 * continuation. The result of that call is returned as is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SnapFlingContinuation(
    @JvmField val behavior: SnapFlingBehavior,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var savedCallback: Function1<*, *>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return behavior.a(null, 0f, null, this)
    }
}
