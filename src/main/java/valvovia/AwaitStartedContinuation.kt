/*
 * Holds the suspended state of a Lifecycle awaitStarted call, keeping the lifecycle and a shared
 * reference in fields across a suspension; on resume, invokeSuspend records the outcome and
 * returns whatever awaitStarted returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.lifecycle.Lifecycle
import coil3.util.awaitStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class AwaitStartedContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    public var lifecycle: Lifecycle? = null
    public var resultRef: Ref.ObjectRef<*>? = null
    public var result: Any? = null
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label to mark it as resumed, so state 1 becomes Int.MIN_VALUE or 1,
        // which is -2147483647.
        label = label or Int.MIN_VALUE
        // re-enters awaitStarted with this continuation holding its state
        return (Lifecycle::awaitStarted as (Lifecycle?, Continuation<Any?>) -> Any?)(null, this)
    }
}
