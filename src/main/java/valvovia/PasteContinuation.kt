/*
 * Resumes the suspending paste of a text field's selection state by calling state.paste again with
 * this object as its continuation.
 */
package valvovia

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PasteContinuation(val state: TextFieldSelectionState,
                        continuation: Continuation<Any?>?,) :
    ContinuationImpl(continuation) {
    var label: Int = 0
    var configuration: ReceiveContentConfiguration? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit is OR-ed in, so label turns negative; 0 becomes Int.MIN_VALUE.
        this.label = label or Int.MIN_VALUE
        return state.paste(this)
    }
}
