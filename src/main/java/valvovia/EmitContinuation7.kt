/*
 * Holds what is needed to re-enter ChannelCollector.emit: the value it was resumed with and a
 * label. On resumption it passes itself back to emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ChannelCollector.emit after a suspension.
class EmitContinuation7(val collector: ChannelCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(r: Result<Any?>): Any? {
        result = r.value
        // Sets the sign bit while keeping the lower label bits.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
