/*
 * Holds the state of a suspended ReceiveChannel.elementAt call. The channel, its iterator and two
 * Int counters are kept in fields across each suspension. On resume, invokeSuspend stores the
 * received outcome and passes this object back to elementAt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAt

class ElementAtContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    public var index: Int = 0
    public var count: Int = 0
    public var channel: ReceiveChannel<*>? = null
    public var iterator: ChannelIterator<*>? = null
    public var result: Any? = null
    public var label: Int = 0

    public override fun invokeSuspend(z: Result<Any?>): Any? {
        this.result = z.value
        // The top bit marks label as resumed, so a state of 2 becomes Int.MIN_VALUE or 2, which is
        // -2147483646.
        label = label or Int.MIN_VALUE
        // re-enters elementAt with this continuation holding its state
        return (ReceiveChannel<Any?>::elementAt as (ReceiveChannel<Any?>?, Int, Continuation<Any?>) -> Any?)(
            null,
            0,
            this
        )
    }
}
