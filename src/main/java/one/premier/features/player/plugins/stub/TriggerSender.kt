/*
 * Pushes a Unit signal into the channel, suspending while the channel is full.
 */
package one.premier.features.player.plugins.stub

import kotlinx.coroutines.channels.Channel

private class TriggerSender(private val channel: Channel<Unit>) {
    suspend fun trigger() = channel.send(Unit)
}
