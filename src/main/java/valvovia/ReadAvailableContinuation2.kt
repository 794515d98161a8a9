/*
 * Holds the saved state for resuming ByteReadChannel.readAvailable(ByteBuffer). invokeSuspend
 * records the result, marks the label, and calls the function again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumption state of ByteReadChannel.readAvailable(ByteBuffer); resuming re-enters the function,
// which restores its locals from this object.
class ReadAvailableContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * The channel and buffer are kept here while the read is suspended.
     */
    var channel: ByteReadChannel? = null
    var buffer: ByteBuffer? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption, so the function reuses this object
        // instead of creating a new continuation.
        this.label = this.label or Int.MIN_VALUE
        val readAvailable: suspend ByteReadChannel.(ByteBuffer) -> Int = ByteReadChannel::readAvailable
        // Null receiver and argument are passed because the resumed function takes them from this
        // object, not from the call.
        return (readAvailable as (ByteReadChannel?, ByteBuffer?, Continuation<Int>) -> Any?)(null, null, this as Continuation<Int>)
    }
}
