/*
 * Resumes the channel none extension: invokeSuspend records the incoming result, flags stateFlags
 * and calls none again with this object as its continuation, so none picks up its saved state
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.none

class ChannelNoneContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var lastResult: Any? = null

    var stateFlags: Int = 0

    var channel: ReceiveChannel<Any?>? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.lastResult = result.value
        // OR with Int.MIN_VALUE sets only the sign bit, so a value of 3 becomes Int.MIN_VALUE + 3.
        this.stateFlags = stateFlags or Int.MIN_VALUE
        // The receiver is restored from this continuation, so none is re-entered without one
        return (ReceiveChannel<Any?>::none as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
