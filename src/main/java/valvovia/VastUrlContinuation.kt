@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView

/**
 * Holds the state getVastURL needs to resume after a suspension.
 */
class VastUrlContinuation : ContinuationImpl {
    @JvmField
    var holderView: VASTHolderView? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    val view: VASTHolderView

    constructor(view: VASTHolderView, continuation: Continuation<Any?>?) : super(continuation) {
        this.view = view
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result value, as the state machine in getVastURL expects it.
        this.result = result.value
        // Setting the top bit of label tells getVastURL it is being resumed with this object, so
        // it continues from label instead of starting over.
        this.label = this.label or Integer.MIN_VALUE
        // Resumes getVastURL with this continuation passed explicitly.
        return (view::getVastURL as (Continuation<Any?>) -> Any?)(this)
    }
}
