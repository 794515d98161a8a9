/*
 * Resumes a suspended call on the WebSocket reader: each resume stores the result, marks the label
 * as resumed and calls the reader's a method again with this object.
 */
package valvovia

import io.ktor.websocket.WebSocketReader

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class WebSocketReadContinuation(
    val reader: WebSocketReader,
    private val completion: Continuation<Any?>?,
) : Continuation<Any?> {

    var result: Result<Any?>? = null
    var label = 0
    var tempReader: WebSocketReader? = null

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        this.result = result
        // The sign bit tells the reader that this is a resumed call
        this.label = label or Int.MIN_VALUE
        val outcome = runCatching { reader.a(this) }
        // Unless the call suspends again, its value or thrown exception is passed to the
        // completion.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(outcome)
        }
    }
}
