/*
 * Holds the state of a suspended call to VPaidView.e in label, currentView and result. On
 * resumption, invokeSuspend stores the raw result, sets the top bit of label, and calls
 * vpaidView.e again with this continuation as its argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import ru.valvoro.tvis.views.VPaidView

class VPaidViewContinuation(
    private val vpaidView: VPaidView,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var currentView: VPaidView? = null
    var result: Any? = null

    // Keeps the raw result and flags the resume before re-entering the suspend function.
    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0.value
        this.label = this.label or Integer.MIN_VALUE
        return this.vpaidView.e(this)
    }
}
