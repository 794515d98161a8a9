package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readByteArray

/**
 * Calls readByteArray with a count of 0 and returns its result.
 */
suspend fun ByteReadChannel.readByteArrayContinuation(): ByteArray {
    return readByteArray(0)
}
