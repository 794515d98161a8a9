/*
 * Runs the reader's read loop on one pooled buffer and maps how the loop ends onto h: it cancels
 * on I/O errors and closes with the exception for oversize frames or protocol violations.
 */
package valvovia

import io.ktor.utils.io.pool.ObjectPool
import io.ktor.websocket.FrameTooBigException
import io.ktor.websocket.ProtocolViolationException
import io.ktor.websocket.WebSocketReader
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException

class WebSocketReadLoop constructor(
    private val bufferPool: ObjectPool<ByteBuffer>,
    private val reader: WebSocketReader,
) {

    suspend fun start() {
        val buffer = bufferPool.borrow()
        try {
            // ClosedChannelException is an IOException, so it is caught before the IOException
            // branch and ends the loop quietly instead of cancelling.
            reader.readLoop(buffer)
        } catch (e: ClosedChannelException) {
            // A closed channel ends the loop without an error.
        } catch (t: CancellationException) {
            // Cancellation ends the loop without an error.
        } catch (t: IOException) {
            reader.h.cancel()
        } catch (e: FrameTooBigException) {
            reader.h.close(e)
        } catch (io: ProtocolViolationException) {
            reader.h.close(io)
        } finally {
            // On every exit the buffer returns to the pool and h is closed.
            bufferPool.recycle(buffer)
            reader.h.close()
        }
    }

}
