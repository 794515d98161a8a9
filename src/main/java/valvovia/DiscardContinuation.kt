/*
 * Saves the state of a suspended ByteReadChannel.discard call and resumes it. On resume,
 * invokeSuspend records the result and calls discard again, passing this object. The channel and
 * the byte counts are read from these fields, not from the arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.discard
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for `ByteReadChannel.discard`.
 */
class DiscardContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var channel: ByteReadChannel? = null
    var total: Long = 0L
    /**
     * remaining holds the bytes still to be discarded; total holds the overall amount.
     */
    var remaining: Long = 0L
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters discard() with this continuation; its saved state is kept in the fields above
        @Suppress("UNCHECKED_CAST")
        return (ByteReadChannel::discard as (ByteReadChannel?, Long, Continuation<Any?>) -> Any?)(null, 0L, this)
    }
}
