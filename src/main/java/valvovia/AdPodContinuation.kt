// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import ru.valvoro.ctc_android_adsdk.view.VASTHolderView

/**
 * Keeps the state of a getIsAdPod call on the given view while it is suspended.
 */
class AdPodContinuation(
    private val view: VASTHolderView,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var holder: VASTHolderView? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspended function that it is being resumed.
        this.flags = this.flags or Int.MIN_VALUE
        // Re-enters getIsAdPod with this continuation, so the call continues with the stored
        // result.
        return view.getIsAdPod(this)
    }
}
