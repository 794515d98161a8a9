/*
 * Holds the suspended state of WebRequestHandler.handle between suspension points. The handler and
 * request fields keep its locals, and each resume stores the outcome and re-enters handle on host
 * with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.webview.WebRequestHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleContinuation(
    @JvmField val host: WebRequestHandler,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var _handler: WebRequestHandler? = null
    @JvmField var _request: RequestInternal? = null
    @JvmField var _result: Any? = null
    /**
     * The low bits keep the resume point, so label 1 becomes 0x80000001 once the sign bit is added
     * on resume.
     */
    @JvmField var _label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        _result = outcome.value
        val label = _label
        // The sign bit tells handle() that it is being resumed.
        _label = label or Int.MIN_VALUE
        return host.handle(null, this)
    }
}
