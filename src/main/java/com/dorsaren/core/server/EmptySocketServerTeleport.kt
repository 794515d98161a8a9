/*
 * Provides a TeleportWebSocketServer that never listens or sends, reports no connections and an
 * empty host, and exposes a rendezvous receiving channel.
 */
package com.dorsaren.core.server

import kotlinx.coroutines.channels.Channel

internal open class EmptySocketServerTeleport : TeleportWebSocketServer {
    /**
     * The undelivered-element handler closes any BinaryData the channel fails to deliver.
     */
    override val receiving: Channel<BinaryData> = Channel<BinaryData>(
            capacity = Channel.RENDEZVOUS
    ) { value ->
        value.close()
    }

    override fun hasConnections(): Boolean {
        return false
    }

    override val isRunning: Boolean
        get() = false

    override suspend fun start(port: Int) {
        // Do nothing
    }

    override suspend fun send(data: BinaryData) {
        // Do nothing
    }

    override suspend fun stop() {
        // Do nothing
    }

    override val host: String
        get() = ""
}
