/*
 * Suspends until the first length bytes of the array are written into the byte channel.
 */
package valvovia

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.writeFully

internal class WriteBytesCoroutine(private val channel: ByteChannel, private val bytes: ByteArray, private val length: Int) {
    suspend operator fun invoke() {
        channel.writeFully(bytes, 0, length)
    }
}
