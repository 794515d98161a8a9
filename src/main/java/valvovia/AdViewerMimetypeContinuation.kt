/*
 * Continuation that re-enters AdViewer.getCreativeMimetype with itself, after storing the result
 * it was resumed with and setting the top bit of label.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.valvoro.ctc_android_adsdk.AdViewer

/** Continuation for AdViewer.getCreativeMimetype(). */
class AdViewerMimetypeContinuation(
    @JvmField val viewer: AdViewer,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var lastViewer: AdViewer? = null
    var lastResult: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // OR-ing Int.MIN_VALUE sets only the sign bit and leaves the low bits unchanged, so label
        // 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return viewer.getCreativeMimetype(this)
    }
}
