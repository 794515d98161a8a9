/*
 * Holds the suspended state of awaitFirstCtrlMouseScroll: the resumed result, the label, and slots
 * for a pointer scope and scroll config. On resume it stores the raw result, sets label's sign
 * bit, and calls the function again with null arguments and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.ScrollConfig
import androidx.compose.foundation.gestures.awaitFirstCtrlMouseScroll
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitCtrlMouseScrollContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var pointerScope: AwaitPointerEventScope? = null
    var scrollConfig: ScrollConfig? = null

    override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data.value
        this.label = this.label or Integer.MIN_VALUE
        return awaitFirstCtrlMouseScroll(null, null, this)
    }
}
