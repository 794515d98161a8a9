/*
 * Holds the suspended state of ByteChannelReader.read. Its fields keep the function's locals
 * between suspensions, and invokeSuspend records the outcome and calls read again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ByteChannelReader.read]; resuming it re-enters that function.
 */
class ChannelReadContinuation(
    val reader: ByteChannelReader,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * Locals that read needs after it resumes, kept here while it is suspended.
     */
    var spilledObject1: Any? = null
    var spilledObject2: Any? = null
    var spilledObject3: Any? = null
    var spilledChannel: ByteReadChannel? = null
    var spilledSet1: Set<*>? = null
    var spilledSet2: Set<*>? = null
    var spilledInt1: Int = 0
    var spilledInt2: Int = 0
    var spilledInt3: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // Setting the sign bit marks this call as a resumption of read.
        label = label or Int.MIN_VALUE
        return reader.read(null, this)
    }
}
