/*
 * Resumes a suspended AdViewer.getBannerId call: it stores the incoming result, marks label, then
 * calls getBannerId again with itself as the continuation.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.valvoro.ctc_android_adsdk.AdViewer

@Suppress("CascadeIf")
class BannerIdContinuation(val viewer: AdViewer, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?>? = null

    var cachedViewer: AdViewer? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps label's lower bits.
        this.label = this.label or kotlin.Int.Companion.MIN_VALUE
        return viewer.getBannerId(this as Continuation<kotlin.String?>)
    }
}
