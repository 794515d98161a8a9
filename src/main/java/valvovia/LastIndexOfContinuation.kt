/*
 * Consumes the channel and returns the last index at which null was received, or -1 if none was.
 */
package valvovia

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastIndexOf

suspend fun ReceiveChannel<*>.lastIndexOfContinuation(): Int = lastIndexOf(null)
