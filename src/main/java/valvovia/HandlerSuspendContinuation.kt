/*
 * Drives a suspended BaseHandler call: on resumption it stores the value, sets the top bit of
 * label and re-enters BaseHandler.a with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.handlers.BaseHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandlerSuspendContinuation(val baseHandler: BaseHandler<Any?>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var currentHandler: BaseHandler<*>? = null
    var message: JsMessage? = null
    var result: Any? = null
    var label = 0

    /**
     * result.value is readable only because of the file-level suppression of invisible members.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return BaseHandler.a(this.baseHandler, null, this)
    }
}
