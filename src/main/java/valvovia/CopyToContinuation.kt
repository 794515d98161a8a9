/*
 * Copies at most limit bytes from source into destination and returns the number of bytes copied.
 */
package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo

public suspend fun CopyToContinuation(source: ByteReadChannel, destination: ByteWriteChannel, limit: Long): Long {
    return source.copyTo(destination, limit)
}
