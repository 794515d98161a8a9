/*
 * Keeps the suspended state of ByteChannel.awaitContent and re-enters it on resumption. The saved
 * receiver, channel and minimum fields hold the values awaitContent needs after a suspension, and
 * label records the step it reached. These fields must therefore persist between the suspension
 * and the call to invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import io.ktor.utils.io.ByteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ByteChannelAwaitContentContinuation(
    @JvmField val channel: ByteChannel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0

    @JvmField
    var savedReceiver: ByteChannel? = null

    @JvmField
    var savedChannel: ByteChannel? = null

    @JvmField
    var savedMin: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed so the suspend function continues its state
        label = label or Int.MIN_VALUE
        // awaitContent receives this continuation and, seeing the flagged label, continues from
        // the recorded step using the saved fields.
        return (ByteChannel::awaitContent as Function3<ByteChannel, Int, Continuation<Any?>, Any?>)
            .invoke(channel, 0, this)
    }
}
