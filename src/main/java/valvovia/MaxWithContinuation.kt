/*
 * Holds the suspended state of a maxWith call over a channel, namely the comparator, channel,
 * iterator and largest value so far, and re-enters that call when resumed.
 */
package valvovia

import java.util.Comparator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel

internal class MaxWithContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var stateBits: Int = 0
    var comparator: Comparator<Any?>? = null
    var channel: ReceiveChannel<Any?>? = null
    var iterator: ChannelIterator<Any?>? = null
    var maxValue: Any? = null

    @Suppress("PropertyName")
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks the call as a resumption, so the re-entered function reads
        // its saved state from this object instead of starting over.
        stateBits = stateBits or Int.MIN_VALUE
        return ChannelsKt.maxWith(null, null, this)
    }
}
