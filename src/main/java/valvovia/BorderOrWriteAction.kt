/*
 * Two function objects: one adds a border to a Modifier using the token border width with the
 * given color and shape. The other writes a ByteBuffer to a channel and adds the bytes written to
 * a shared Ref.LongRef, so that repeated calls stop writing once the limit is reached.
 */
package valvovia

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.legacy.button.ButtonTokens
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

class BorderOrWriteAction(
    private val tokens: ButtonTokens,
    private val borderColor: Color,
    private val shape: RoundedCornerShape
) : Function1<Modifier, Modifier> {
    override fun invoke(input: Modifier): Modifier =
        input.border(tokens.borderWidth, borderColor, shape)
}

class WriteToChannelAction(
    private val limit: Long,
    private val bytesRead: Ref.LongRef,
    private val channel: WritableByteChannel
) : Function1<ByteBuffer, Unit> {
    override fun invoke(buffer: ByteBuffer) {
        // Write no more than the bytes left up to the limit
        val remaining = limit - bytesRead.element
        if (remaining < buffer.remaining()) {
            val oldLimit = buffer.limit()
            // Example: with limit 100, 90 bytes already counted and 30 bytes in the buffer, the
            // limit is cut to position plus 10, so only those 10 bytes are drained.
            buffer.limit(buffer.position() + remaining.toInt())
            while (buffer.hasRemaining()) {
                channel.write(buffer)
            }
            // The old limit is restored so the unwritten tail stays in the buffer for the caller.
            buffer.limit(oldLimit)
            bytesRead.element += remaining
        } else {
            var written: Long = 0
            while (buffer.hasRemaining()) {
                written += channel.write(buffer)
            }
            bytesRead.element += written
        }
    }
}
