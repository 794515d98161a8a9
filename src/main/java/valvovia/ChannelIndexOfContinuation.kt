/*
 * Holds the saved locals of a suspended channel index search: the element, a shared index counter,
 * the channel and its iterator. On resume, invokeSuspend stores the result, flags the label and
 * hands this object back to ChannelsKt.indexOf, which continues from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel

// Suspension state of the channel index lookup; resuming re-enters the lookup.
class ChannelIndexOfContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    /**
     * Records the suspension point to resume at; its sign bit is set on every resume.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var element: Any? = null

    @JvmField
    var index: Ref.IntRef? = null

    @JvmField
    var channel: ReceiveChannel<*>? = null

    @JvmField
    var iterator: ChannelIterator<*>? = null

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this continuation as resuming, so the re-entered function continues
        // from the saved state instead of starting over.
        label = label or Int.MIN_VALUE
        return ChannelsKt.indexOf(null, null, this)
    }
}
