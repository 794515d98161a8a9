/*
 * Holds the suspended state of a call to AdViewer.getCreativeURL. When resumed, it stores the
 * incoming result, flags the label and calls getCreativeURL again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.valvoro.ctc_android_adsdk.AdViewer

class CreativeUrlContinuation(
    @JvmField val adViewer: AdViewer,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var spilledViewer: AdViewer? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the callee that this continuation is being resumed.
        label = label or Int.MIN_VALUE
        // Passing this continuation instead of a new one lets the callee see the flagged label and
        // continue its state machine.
        return (AdViewer::getCreativeURL as (AdViewer, Continuation<Any?>) -> Any?)(adViewer, this)
    }
}
