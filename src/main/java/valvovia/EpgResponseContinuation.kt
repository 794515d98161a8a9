/*
 * Resume frame for getEpgResponseData: each resume stores the raw result value, sets the label's
 * sign bit and calls getEpgResponseData again on the same provider, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.welsavia.channelone.tv1player.epg.EpgProvider

class EpgResponseContinuation(
    private val provider: EpgProvider,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var epgProvider: EpgProvider? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return provider.getEpgResponseData(this)
    }
}
