/*
 * Holds the suspended state of a call to VASTHolderView.getCreativeMimetype. When resumed, it
 * records the result, sets the label's resume flag and calls getCreativeMimetype again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView

class VastMimetypeContinuation(
    @JvmField val holderView: VASTHolderView,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var spilledView: VASTHolderView? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the callee that this continuation is being resumed.
        label = label or Int.MIN_VALUE
        // Re-entering with this same continuation lets the callee read the flagged label and
        // continue its state machine.
        return (VASTHolderView::getCreativeMimetype as (VASTHolderView, Continuation<Any?>) -> Any?)(holderView, this)
    }
}
