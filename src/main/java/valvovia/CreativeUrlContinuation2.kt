/*
 * Resumes a suspended getCreativeURL call: the outcome is kept in result, label gets its sign bit
 * set, and the same holderView method is called again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView

class CreativeUrlContinuation2(
    val holderView: VASTHolderView,
    compile: Continuation<Any?>?,
) : ContinuationImpl(
    compile
) {
    /**
     * Starts null and is kept between suspensions, separate from the holderView given at
     * construction.
     */
    var creativeHolder: VASTHolderView? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return holderView.getCreativeURL(this)
    }
}
