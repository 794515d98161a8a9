/*
 * Handles one ChannelResult received from a channel, storing a received element in a shared ref,
 * or, when the channel is closed without a cause, cancelling the channel and marking the ref DONE.
 * create builds a fresh instance bound to the same ref and channel and carrying the result. invoke
 * creates one and runs it at once, so each result is handled by its own instance.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.DONE

class ChannelCollectLambda2(
    ref: Ref.ObjectRef<Any?>,
    channel: ReceiveChannel<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2,
    completion
), Function2<ChannelResult<*>, Continuation<Unit>, Any?> {
    private var value: ChannelResult<*>? = null
    private val ref: Ref.ObjectRef<Any?> = ref
    private val channel: ReceiveChannel<*> = channel

    override fun invokeSuspend(result: Any?): Any {
        result.throwOnFailure()
        val res: ChannelResult<*> = value!!
        val failed: Boolean = res.isFailure
        if (!failed) {
            ref.element = res.getOrNull()
        }
        // A failed result that carries a cause rethrows it; one without a cause cancels the
        // channel with ChildCancelledException and stores DONE so the reader of ref can stop.
        if (failed) {
            val throwable = res.exceptionOrNull()
            if (throwable != null) {
                throw throwable
            }
            val cause = ChildCancelledException()
            channel.cancel(cause)
            ref.element = DONE
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val create = ChannelCollectLambda2(ref, channel, completion as Continuation<Any?>?)
        create.value = value as ChannelResult<*>
        return create
    }

    override fun invoke(p1: ChannelResult<*>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ChannelCollectLambda2).invokeSuspend(Unit)
    }
}
