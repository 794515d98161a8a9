/*
 * Resumes a suspended BaseResolveHandler call. It records the delivered value, flags label with
 * the sign bit, and calls BaseResolveHandler.a again with the handler and itself, so execution
 * continues from the state kept in this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.dorsaren.core.webview.JsResolveMessage
import com.dorsaren.core.webview.handlers.BaseResolveHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResolveHandlerContinuation(
    private val handler: BaseResolveHandler,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    private var message: JsResolveMessage? = null
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is either the success value or the failure wrapper, and the re-entered
        // call reads it from this field.
        this.result = result.value
        // Mark as resumed and re-enter the handler's state machine with this continuation.
        label = label or Int.MIN_VALUE
        return BaseResolveHandler.a(handler, null, this)
    }
}
