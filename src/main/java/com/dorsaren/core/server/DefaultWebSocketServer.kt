/*
 * Runs a local WebSocket server that counts open connections, queues each incoming binary message
 * as BinaryData on the channel exposed as receiving, and broadcasts outgoing data to every
 * connected client. start suspends until the server reports that it is listening or that it
 * failed, and it publishes the host address; stop shuts the server down and clears host. Text
 * messages are ignored.
 */
package com.dorsaren.core.server

import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.DefaultSSLWebSocketServerFactory
import org.java_websocket.server.WebSocketServer

internal class DefaultWebSocketServer(
        private val binaryDataFactory: BinaryDataFactory,
        private val sslProvider: SSLProvider
): TeleportWebSocketServer {

    private val connectionCount = AtomicInteger(0)
    /**
     * Unlimited capacity means trySend from socket callbacks succeeds while the channel is open,
     * so incoming messages are not dropped when the consumer lags behind.
     */
    private val channel = Channel<BinaryData>(Channel.UNLIMITED)
    private var server: WebSocketServer? = null
    override val receiving: ReceiveChannel<BinaryData> = channel

    override fun hasConnections(): Boolean {
        return connectionCount.get() > 0
    }

    override val isRunning: Boolean
        get() = false

    override suspend fun start(port: Int) {
        // The continuation is resumed from the server's own callbacks, not from this block, so
        // start returns only after onStart or a server-level error.
        suspendCoroutine { continuation ->
            val resumed = AtomicBoolean(false)
            object : WebSocketServer(InetSocketAddress(port)) {
                override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
                    connectionCount.incrementAndGet()
                }

                override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
                    connectionCount.decrementAndGet()
                }

                override fun onMessage(conn: WebSocket, message: String) {
                    // Only binary messages are handled
                }

                override fun onMessage(conn: WebSocket, message: ByteBuffer) {
                    channel.trySend(binaryDataFactory.createBuffered(message))
                }

                override fun onError(conn: WebSocket?, ex: Exception) {
                    // Only an error with no connection concerns the server itself, and the flag
                    // makes sure the continuation is resumed once, whichever of failure or onStart
                    // comes first.
                    if (conn == null && resumed.compareAndSet(false, true)) continuation.resumeWithException(StartServerException(port, ex))
                }

                // start() returns once the server is listening
                override fun onStart() {
                    if (resumed.compareAndSet(false, true)) continuation.resume(Unit)
                }
            }.also {
                // The host given out is wss://, so the server speaks TLS when the provider has a context.
                sslProvider.context?.let { context -> it.setWebSocketFactory(DefaultSSLWebSocketServerFactory(context)) }
                // Stored before start so that stop and send can reach the running instance.
                server = it
            }.start()
            // Set while still inside the block, so the address is already visible when start
            // returns.
            host = "wss://127.0.0.1:$port"
        }
    }

    override suspend fun stop() {
        server?.stop()
        server = null
        host = null
    }

    override suspend fun send(data: BinaryData) {
        // Sends to every open connection; when no server has been started, the data is dropped.
        server?.broadcast(data.byteArray)
    }

    /**
     * Volatile because start and stop write it while other threads may read it.
     */
    @Volatile
    override var host: String? = null
        private set
}
