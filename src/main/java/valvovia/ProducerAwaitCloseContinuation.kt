@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Continuation for a call to awaitClose; result keeps the value it was last resumed with.
 */
class ProducerAwaitCloseContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var scope: ProducerScope<*>? = null
    @JvmField var block: Function0<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored for awaitClose to read once it resumes.
        this.result = result.value
        // The sign bit tells awaitClose that it is resumed rather than called anew.
        label = label or Int.MIN_VALUE
        // The null receiver and block are not read on this path; the state kept in this object is.
        val awaitCloseCall: suspend ProducerScope<*>.(() -> Unit) -> Unit = ProducerScope<*>::awaitClose
        // Re-enters awaitClose with this object as its continuation.
        @Suppress("UNCHECKED_CAST")
        return (awaitCloseCall as (ProducerScope<*>?, Function0<*>?, Continuation<Unit>) -> Any?)(null, null, this)
    }
}
