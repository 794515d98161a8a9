/*
 * Holds the suspended state of a readBuffer call on a ByteReadChannel: the channel, the buffer,
 * the last resume result and the resume label. It re-enters readBuffer when the pending read
 * resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.io.Buffer

public class ReadBufferContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    public var channel: ByteReadChannel? = null
    public var buffer: Buffer? = null
    public var result: Result<Any?> = Result.success(null)
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the call as a resumption, so readBuffer continues from label
        // instead of starting anew.
        label = label or Int.MIN_VALUE
        // Resumes readBuffer; its state is restored from this continuation, so no receiver is passed
        val readBufferFunction: suspend ByteReadChannel.() -> Buffer = ByteReadChannel::readBuffer
        return (readBufferFunction as (ByteReadChannel?, Continuation<Any?>) -> Any?)(null, this)
    }
}
