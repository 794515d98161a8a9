@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.text.contextmenu.gestures.awaitFirstRightClickDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of awaitFirstRightClickDown. On resume the call is re-entered with a null
 * receiver; the function restores its state from this object.
 */
class RightClickAwaitContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    var scope: AwaitPointerEventScope? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call, so the re-entered function continues at the saved
        // label instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        // The null receiver is expected here, because the function takes its state from this
        // object's fields.
        val awaitDown = AwaitPointerEventScope::awaitFirstRightClickDown as (AwaitPointerEventScope?, Continuation<Any?>) -> Any?
        return awaitDown(null, this)
    }
}
