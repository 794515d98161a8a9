/*
 * When resumed, stores the incoming result, sets the top bit of label and re-enters
 * AdClickAreaKt's awaitUp accessor, passing null for its first two arguments and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.composable.AdClickAreaKt

class AwaitUpContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var scope: AwaitPointerEventScope? = null
    var callback: Function1<*, *>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 1
        // becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return AdClickAreaKt.`access$awaitUp`(null, null, this)
    }
}
