/*
 * Holds the suspended state of SingleProcessCoordinator.tryLock. The coordinator, the mutex and
 * whether it was locked stay in fields across a suspension. On resume, invokeSuspend saves the
 * outcome and re-enters tryLock with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.datastore.core.SingleProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class SingleProcessLockContinuation(
    val coordinator: SingleProcessCoordinator,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var mutex: Mutex? = null
    var locked: Boolean = false
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(x: Result<Any?>): Any? {
        result = x.value
        var label = label
        // Sets the top bit on a local copy, so state 1 becomes -2147483647, then writes it back to
        // the field.
        label = label or Int.MIN_VALUE
        this.label = label
        // re-enters tryLock with this continuation holding its state
        val tryLock: suspend (suspend (Boolean) -> Any?) -> Any? = coordinator::tryLock
        return (tryLock as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
