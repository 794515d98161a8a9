@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import io.ktor.util.a
import io.ktor.utils.io.ByteWriteChannel

import java.nio.ByteBuffer
import java.util.zip.Deflater

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the state of the suspended deflate loop between resumptions.
public class DeflateWriteContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    public var channel: ByteWriteChannel? = null
    @JvmField
    public var deflater: Deflater? = null
    @JvmField
    public var buffer: ByteBuffer? = null
    @JvmField
    public var onFinished: Function0<*>? = null
    @JvmField
    public var result: Any? = null
    @JvmField
    public var resumeFlags: Int = 0

    /**
     * Each resumption stores the delivered value and flags the re-entry before calling back in.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing with Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so 2 becomes
        // 0x80000002.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // The set sign bit makes the loop resume from the state stored here instead of starting anew.
        val resume = ::a as (ByteWriteChannel?, Deflater?, ByteBuffer?, Function0<*>?, Continuation<Any?>) -> Any?
        return resume(null, null, null, null, this)
    }
}
