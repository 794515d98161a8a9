/*
 * Holds the state of a suspended VASTHolderView.a call. The spilled fields keep a view, an ad and
 * an index across suspension, and resuming stores the result, flags label and calls a again with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.views.VASTHolderView

/**
 * Suspension state of [VASTHolderView.a]; resuming re-enters that call with this continuation.
 */
class VastHolderContinuation(
    @JvmField val holderView: VASTHolderView,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField var label: Int = 0
    @JvmField var spilledView: VASTHolderView? = null
    @JvmField var spilledAd: Ad? = null
    @JvmField var spilledIndex: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets the top bit and keeps the lower bits, so label 2 becomes
        // 0x80000002.
        label = label or Int.MIN_VALUE
        return holderView.a(null, 0, this)
    }
}
