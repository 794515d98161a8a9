package com.dorsaren.core.server

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Server contract. Incoming frames arrive on receiving, which WebSocketFacade drains once.
 */
internal interface TeleportWebSocketServer {

    val host: String?

    val receiving: ReceiveChannel<BinaryData>

    /**
     * Return true if server is running
     */
    val isRunning: Boolean

    /**
     * Start server
     */
    suspend fun start(port: Int)

    /**
     * Stop server
     */
    suspend fun stop()

    /**
     * Send binary data
     */
    suspend fun send(data: BinaryData)

    /**
     * Check is opened any connections
     */
    fun hasConnections(): Boolean
}
