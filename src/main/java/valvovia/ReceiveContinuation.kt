/*
 * Awaits one receiveCatching result from the internal BufferedChannel, which this file-level
 * suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

/**
 * затычка для операции channel.receiveCatching()
 */
private suspend fun BufferedChannel<Any>.receiveResult(): ChannelResult<Any> {
    // A closed channel yields a closed result rather than an exception.
    return receiveCatching()
}
