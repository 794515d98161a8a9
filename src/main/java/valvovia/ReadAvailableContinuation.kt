/*
 * Holds resume state for a suspended ByteReadChannel.readAvailable call. On resumption,
 * invokeSuspend records the outcome, sets the sign bit of resultFlags and calls readAvailable
 * again with this continuation. The channel, buffer, offset and length fields hold that call's
 * arguments, but nothing in this class assigns them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadAvailableContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    private var channel: ByteReadChannel? = null
    private var buffer: ByteArray? = null
    private var offset: Int = 0
    private var length: Int = 0
    private var result: Result<Any?> = Result.success(null)
    private var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        // Re-enters the suspended read with this continuation; its state is restored from here
        val readAvailable: suspend ByteReadChannel.(ByteArray, Int, Int) -> Int = ByteReadChannel::readAvailable
        // The cast exposes readAvailable's continuation parameter. The channel and buffer go in as
        // null and the offset and length as 0.
        @Suppress("UNCHECKED_CAST")
        val resume = readAvailable as (ByteReadChannel?, ByteArray?, Int, Int, Continuation<Any?>) -> Any?
        return resume(null, null, 0, 0, this)
    }
}
