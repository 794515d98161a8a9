/*
 * Holds the paused state of a flush on a CountedByteWriteChannel: the resume result, the step
 * label and a slot for a channel. When the awaited work completes, invokeSuspend stores the
 * result, flags the label and calls flush again with this object so that flush continues from the
 * step it stopped at.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.utils.io.CountedByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChannelFlushContinuation(
    @JvmField val channel: CountedByteWriteChannel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var savedChannel: CountedByteWriteChannel? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        @Suppress("UNCHECKED_CAST")
        val flush = CountedByteWriteChannel::flush as (CountedByteWriteChannel, Continuation<Any?>) -> Any?
        return flush(channel, this)
    }
}
