/*
 * Stores the suspended state of WebSocketReader.readLoop. Each resumption saves the result, sets
 * the label's sign bit and re-enters readLoop, which continues at the point label records.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.websocket.FrameTooBigException
import io.ktor.websocket.ProtocolViolationException
import io.ktor.websocket.WebSocketReader
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [WebSocketReader.readLoop]; resuming it re-enters that function.
 */
class ReadLoopContinuation(
    val reader: WebSocketReader,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * The reader and buffer that readLoop uses, kept across suspensions.
     */
    var spilledReader: WebSocketReader? = null
    var spilledBuffer: ByteBuffer? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

	/**
	 * Frame-size and protocol errors raised by the resumed loop surface from this call.
	 */
	@Throws(FrameTooBigException::class, ProtocolViolationException::class)
	public override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        this.label = this.label or Int.MIN_VALUE
        return reader.readLoop(null, this)
    }
}
