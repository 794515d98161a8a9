/*
 * Resume frame for the suspending measureAdLoadingTime: each resume stores the incoming result,
 * marks the label and calls measureAdLoadingTime again on the same tracker with a null argument
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker

internal class AdLoadingTimeContinuation(
    private val tracker: ValvoroStatisticTracker,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var valvoroStatisticTracker: ValvoroStatisticTracker? = null
    var result: Any? = null
    var startTime: Long = 0L
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Int.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 2 becomes
        // -2147483646.
        label = label or Int.MIN_VALUE
        return tracker.measureAdLoadingTime(null, this)
    }
}
