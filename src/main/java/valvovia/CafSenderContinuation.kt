/*
 * Holds the suspended state of ValvoroTVPlayerFragment.handleCastAvailability, with the fragment
 * and CafSender kept in fields across suspension. When resumed, it stores the result, sets the
 * sign bit of label and calls handleCastAvailability again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation

import ru.welsavia.channelone.tv1player.api.entries.CafSender
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment

internal class CafSenderContinuation(
    private val owner: ValvoroTVPlayerFragment,
    continuation: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {

    var fragment: ValvoroTVPlayerFragment? = null
    var cafSender: CafSender? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption, not a fresh start.
        this.label = label or Int.MIN_VALUE
        return owner.handleCastAvailability(null, this)
    }
}
