/*
 * Holds resume state for SegmentPayloadRequestHandler's suspending sendToWebSocket. On resumption,
 * invokeSuspend records the result and sets the sign bit of resultFlags. It then calls the
 * handler's send again through its accessor, with both arguments null and this as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.dorsaren.core.webview.handlers.SegmentPayloadRequestHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.BufferedSource

class WebSocketSendContinuation(
    private val handler: SegmentPayloadRequestHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * This class never assigns the source field.
     */
    private var source: BufferedSource? = null
    private var result: Result<Any?> = Result.success(null)
    private var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        // Re-enters the suspended send with this continuation; its state is restored from here
        return SegmentPayloadRequestHandler.`_access$sendToWebSocket_ZguWFbI`(handler, null, null, this)
    }
}
