/*
 * Holds the paused state of a suspended ChannelsKt.any call: the channel, the last resumed result
 * and a label. When resumed, it hands itself back to ChannelsKt.any so that call carries on from
 * where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel

class AnyChannelContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var channel: ReceiveChannel<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // Stores the resumed result, flags the resume and re-enters the suspended call
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the label as a resumption, as Kotlin's suspend calls expect,
        // while the low bits still name the suspension point.
        label = label or Int.MIN_VALUE
        return ChannelsKt.any(null, this)
    }
}
