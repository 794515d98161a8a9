/*
 * Keeps a channel, a buffer and a count alive while a buffer read is suspended; invokeSuspend
 * stores the outcome and re-enters readBuffer with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteReadChannelOperationsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.io.Buffer

class ReadBufferContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var channel: ByteReadChannel? = null
    var buffer: Buffer? = null
    var count: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // With a null channel and zero count, readBuffer must resume from the fields here rather
        // than from its arguments.
        return ByteReadChannelOperationsKt.readBuffer(null, 0, this)
    }
}
