package valvovia

import io.ktor.utils.io.ByteChannel

/**
 * затычка для операции flush
 */
private suspend fun ByteChannel.flushChannel() {
    // Makes the bytes written so far available to the reading side.
    flush()
}
