/*
 * Resumes BufferedChannel.receiveCatchingOnNoWaiterSuspend after it suspends by calling it again
 * with this object as continuation. A value that comes back is boxed into a ChannelResult. The
 * suppression gives access to internal members such as Result.value and the ChannelResult
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

/** Continuation for [BufferedChannel.receiveCatchingOnNoWaiterSuspend]. */
class ChannelReceiveContinuation(
    @JvmField val bufferedChannel: BufferedChannel<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var token: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.token = result.value
        this.label = this.label or Int.MIN_VALUE
        val received: Any? = bufferedChannel.receiveCatchingOnNoWaiterSuspend(null, 0, 0L, this)
        // The suspension marker must pass through unwrapped so the caller sees the suspend; any
        // other value is wrapped as a ChannelResult.
        return if (received === COROUTINE_SUSPENDED) received
        else ChannelResult<Any?>(received)
    }
}
