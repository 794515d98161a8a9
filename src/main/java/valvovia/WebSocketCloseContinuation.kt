@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.websocket.CloseReason
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for WebSocketSession.close; result holds the value close was last resumed with.
 */
internal class WebSocketCloseContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var session: WebSocketSession? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept for close to read once it resumes.
        this.result = result.value
        // The sign bit tells close that it is resumed rather than called anew.
        label = label or Int.MIN_VALUE
        // Receiver and reason are passed as null; a resumed close reads its state from this object
        // instead.
        val closeCall: suspend WebSocketSession.(CloseReason) -> Unit = WebSocketSession::close
        // Re-enters close with this object as its continuation.
        @Suppress("UNCHECKED_CAST")
        return (closeCall as (WebSocketSession?, CloseReason?, Continuation<Unit>) -> Any?)(null, null, this)
    }
}
