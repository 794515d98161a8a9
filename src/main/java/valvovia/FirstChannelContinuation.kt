@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.first

/**
 * Продолжение для [ReceiveChannel.first]: хранит канал, итератор, результат и метку состояния.
 */
internal class FirstChannelContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    /**
     * These fields keep the channel, iterator and result across suspension, so the call can
     * continue from label.
     */
    var channel: ReceiveChannel<*>? = null
    var iterator: ChannelIterator<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks this call as a resume rather than a fresh call. The lower bits keep
        // the state index.
        label = label or Int.MIN_VALUE
        // повторный вход в first: приёмник не передаётся, состояние берётся из этого продолжения
        val first: suspend ReceiveChannel<Any?>.() -> Any? = ReceiveChannel<Any?>::first
        // If the call suspends again, it returns COROUTINE_SUSPENDED.
        return (first as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
