/*
 * Writes one WebSocket frame to the byte channel through the internal writeFrame API, passing the
 * fin flag unchanged.
 */
package valvovia

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.websocket.Frame
import io.ktor.websocket.writeFrame

@Suppress("FunctionName")
@OptIn(InternalAPI::class)
internal suspend inline fun ByteWriteChannel.WriteFrameContinuation(frame: Frame, fin: Boolean) {
    return writeFrame(frame, fin)
}
