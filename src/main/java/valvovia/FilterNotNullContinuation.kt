/*
 * Carries a destination SendChannel, a source ReceiveChannel, a ChannelIterator, a result and a
 * label across suspensions of filterNotNullTo. On resume, invokeSuspend records the resumed value,
 * sets the sign bit of label while keeping its lower bits, and re-enters filterNotNullTo with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.filterNotNullTo

internal class FilterNotNullContinuation(
    completion: Continuation<Unit>?,
) : ContinuationImpl(completion) {
    var destination: SendChannel<*>? = null
    var source: ReceiveChannel<*>? = null
    var iterator: ChannelIterator<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        this.label = this.label or Int.MIN_VALUE
        return filterNotNullTo(null as ReceiveChannel<*>?, null as SendChannel<*>?, this)
    }
}
