/*
 * Holds the state of a suspended ChannelsKt.minWith call between resumptions: the comparator,
 * channel, iterator and current value. invokeSuspend records the resume result and re-enters
 * minWith with this continuation.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel

/** Continuation state of the suspending `minWith` channel operator. */
class MinWithContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var resumeLabel: Int = 0
    @JvmField var comparator: Comparator<*>? = null
    @JvmField var channel: ReceiveChannel<*>? = null
    @JvmField var iterator: ChannelIterator<*>? = null
    @JvmField var pendingValue: Any? = null
    var suspendResult: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result
        // Setting the sign bit marks this call as a resumption, which is why minWith is invoked
        // with null arguments.
        this.resumeLabel = this.resumeLabel or Int.MIN_VALUE
        return ChannelsKt.minWith(null, null, this)
    }
}
