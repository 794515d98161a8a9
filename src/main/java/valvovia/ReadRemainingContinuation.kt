/*
 * Reads and discards everything left in this byte channel.
 */
package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining

suspend fun ByteReadChannel.invoke() {
    readRemaining()
}
