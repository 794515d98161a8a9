/*
 * Keeps the state of a suspended NskAdsView.play call and calls play again when resumed. savedView
 * and savedPosition give that call room for its values, while this class writes only result and
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.valvoro.ctc_android_adsdk.view.NskAdsView

class NskAdsPlayContinuation(
    val view: NskAdsView,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedView: NskAdsView? = null
    var savedPosition: Long = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // Resumes the suspended call, handing this continuation over explicitly
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // On re-entry the Long and Int arguments are passed as zero.
        return (NskAdsView::play as Function4<NskAdsView, Long, Int, Continuation<Any?>, Any?>)
            .invoke(view, 0L, 0, this)
    }
}
