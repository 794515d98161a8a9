/*
 * Keeps the locals of a suspended elementAtOrNull call so it can resume: the channel, its
 * iterator, the index and count reached, and a state label. invokeSuspend stores the resumed
 * result, sets the sign bit of state, and re-enters elementAtOrNull with null, 0 and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAtOrNull

/** Continuation state of [elementAtOrNull]. */
class ChannelElementAtContinuation(
    completion: Continuation<Any?>?,
) :
    ContinuationImpl(completion) {

    @JvmField
    var channel: ReceiveChannel<*>? = null


    @JvmField
    var result: Any? = null


    @JvmField
    var state: Int = 0


    @JvmField
    var iterator: ChannelIterator<*>? = null


    @JvmField
    var index: Int = 0


    @JvmField
    var count: Int = 0


    public override fun invokeSuspend(reason: Result<Any?>): Any? {
        result = reason.value
        state = state or Int.MIN_VALUE

        return elementAtOrNull(null, 0, this)
    }
}
