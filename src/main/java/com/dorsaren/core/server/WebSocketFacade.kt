/*
 * Wraps the WebSocket server. Incoming binary data is fed, on an IO-dispatched coroutine scope,
 * into a frame collector that rebuilds segments, and outgoing segments are split into frames
 * before sending. Starting scans a small block of ports until one starts.
 */
package com.dorsaren.core.server

import com.dorsaren.core.SegmentId
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RequestsController
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okio.BufferedSource

internal class WebSocketFacade(
    requestsController: RequestsController,
    pendingBuffers: PendingBuffers,
    schedulersProvider: SchedulersProvider,
    sslProvider: SSLProvider,
) {
    private val server: TeleportWebSocketServer
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the whole scope.
     */
    private val scope = CoroutineScope(
        SupervisorJob() +
                schedulersProvider.io() +
                CoroutineName("WebSocketFacadeCoroutine")
    )

    init {
        server = DefaultWebSocketServer(BinaryDataFactory(), sslProvider)
        val framesCollector = SegmentFramesCollector(requestsController, pendingBuffers)
        // consumeAsFlow lets the channel be collected only once; catch ends collection after the
        // first upstream error, while exceptions raised while adding a frame are handled inside
        // collect.
        server.receiving
            .consumeAsFlow()
            .onEach(framesCollector::collect)
            .catch { e ->
                Log.getName(Throwable())
                e.detailedMessage()
            }
            .launchIn(scope)
    }

    /**
     * Returns an empty string while the server has no host.
     */
    fun getWebSocketUrl() = server.host ?: ""

    suspend fun startWebSocket(): Boolean {
        if (server.isRunning) {
            return true
        }
        var port: Int? = null
        // Tries ports 49152 through 49161 in order and returns true on the first that starts; only
        // StartServerException moves on to the next port, and other exceptions propagate.
        for (i in 0..9) {
            port = TELEPORT_MIN_PORT + i
            try {
                server.start(port)
                if (Log.isDebugEnabled()) {
                    Log.getName(Throwable())
                    Thread.currentThread().name
                }
                return true
            } catch (e: StartServerException) {
                // the failed port is only traced, the next one is tried
                Log.getName(Throwable())
                e.detailedMessage()
            }
        }
        return false
    }

    suspend fun release() = server.stop()

    suspend fun sendSegment(segmentId: SegmentId, data: BufferedSource) {
        val splitter = FramesSplitter()
        splitter.split(segmentId, data) { server.send(it) }
    }

    fun hasConnections() = server.hasConnections()

    companion object {
        private const val TELEPORT_MIN_PORT = 49152
    }
}
