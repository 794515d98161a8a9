/*
 * Counts the elements received from the channel by consuming it until it closes, then returns the
 * count.
 */
package valvovia

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

suspend inline fun ReceiveChannel<*>.countElements(): Int {
    var count = 0
    consumeEach { count++ }
    return count
}
