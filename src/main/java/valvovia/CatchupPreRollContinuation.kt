/*
 * Holds the suspended state of PlayerAdManagerImpl.tryShowCatchupPreRollSlot. On resumption it
 * records the outcome and re-enters that method with itself, so the method continues from this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl

class CatchupPreRollContinuation(
    private val owner: PlayerAdManagerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var adSlot: Any? = null
    var label: Int = 0
    var manager: PlayerAdManagerImpl? = null
    var result: Any? = null
    var step: Int = 0
    var tempResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The value is stored without getOrThrow, so a failure does not throw here.
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        return owner.tryShowCatchupPreRollSlot(this)
    }
}
