/*
 * Suspends until the channel closes, then returns its last element or null.
 */
package valvovia

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastOrNull

suspend fun ChannelLastOrNullContinuation(channel: ReceiveChannel<*>): Any? = channel.lastOrNull()
