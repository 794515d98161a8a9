/*
 * Resumes AndroidPlatformTextInputSession.startInputMethod. invokeSuspend stores the unwrapped
 * result, sets the sign bit of label and calls startInputMethod again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.platform.AndroidPlatformTextInputSession

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InputMethodContinuation(
    private val session: AndroidPlatformTextInputSession,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The method reference is cast to a two-argument function so it can be called with a null
        // first argument and this continuation.
        return (session::startInputMethod as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
