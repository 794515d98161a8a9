/*
 * Relays elements from a receive channel into a producer scope. Mode 0 drops the first count
 * elements and sends the rest, and any other mode sends at most count elements. Both paths throw
 * IllegalArgumentException for a negative count.
 */
package valvovia

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class ChannelTakeProducer(
    private val count: Int,
    private val channel: ReceiveChannel<*>,
    private val mode: Int,
) {

    suspend fun ProducerScope<Any?>.produceItems() {
        when (mode) {
            0 -> {
                // Skips the first `count` elements and forwards the rest
                val it = count
                if (it < 0) {
                    throw IllegalArgumentException("Requested element count $it is less than zero.".toString())
                } else if (it > 0) {
                    var remaining = it
                    for (item in channel) {
                        // The decrement happens before the test, so exactly count elements are
                        // consumed. With count 2, the first element leaves 1 and the second leaves
                        // 0, which ends the skip.
                        if (--remaining == 0) break
                    }
                }
                // If the channel closed while skipping, this loop ends at once without sending
                // anything.
                for (item in channel) {
                    this.send(item)
                }
            }
            else -> {
                // Forwards at most `count` elements
                val it = count
                if (it == 0) {
                    return
                } else if (it < 0) {
                    throw IllegalArgumentException("Requested element count $it is less than zero.".toString())
                }
                var remaining = it
                for (item in channel) {
                    this.send(item)
                    // The check comes after send, so no extra element is pulled from the channel.
                    // With count 3, exactly three elements are received and forwarded.
                    if (--remaining == 0) break
                }
            }
        }
    }
}
