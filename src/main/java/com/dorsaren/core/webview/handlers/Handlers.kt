/*
 * Maps each method name to one handler instance. All handlers are built once, when this object is
 * created, from the shared dependencies passed in. Callers look up a handler by the exact method
 * string. An unknown name yields null, so the caller decides how to answer unsupported methods.
 * Several segment handlers receive the same requestsController, and the two payload handlers share
 * one converter, so any state kept in those objects is seen by all of them.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.server.WebSocketFacade
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.webview.HttpLoader
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RemoteConfig
import com.dorsaren.core.webview.RequestsController
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.webview.WebViewLaunchState
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory

internal class Handlers(
    readyState: WebViewLaunchState,
    requestsController: RequestsController,
    httpLoader: HttpLoader,
    configuration: TeleportConfiguration,
    webSocketFacade: WebSocketFacade,
    remoteConfig: RemoteConfig,
    timeMilestoneMeasurer: TimeMilestoneMeasurer,
    pendingBuffers: PendingBuffers,
    segmentBufferFactory: SegmentBufferFactory,
    schedulersProvider: SchedulersProvider
) {

    /**
     * One converter instance is shared by the payload request handler and the payload handler,
     * rather than each making its own.
     */
    private val segmentDataConverter = SegmentDataConverter()

    /**
     * Keys are matched case-sensitively. If a key were repeated, mapOf would keep only the last
     * entry, so each method name must appear once.
     */
    private val handlers: Map<String, Handler> = mapOf(
        "config" to ConfigHandler(readyState, remoteConfig),
        "segment.download" to SegmentDownloadHandler(httpLoader, requestsController, schedulersProvider),
        "segment.close" to SegmentCloseHandler(requestsController),
        "segment.payload.get" to SegmentPayloadRequestHandler(
            segmentDataConverter,
            webSocketFacade,
            requestsController,
            timeMilestoneMeasurer,
            schedulersProvider
        ),
        "segment.payload" to SegmentPayloadHandler(requestsController, segmentDataConverter),
        "bufferSize.get" to BufferSizeGetHandler(
            bufferSizeGetter = configuration.bufferSizeGetter,
            schedulersProvider = schedulersProvider
        ),
        "segment.stat" to SegmentStatHandler(configuration),
        "peer.open" to PeerConnectionOpenedHandler(configuration),
        "peer.close" to PeerConnectionClosedHandler(configuration),
        "segment.stat.upload" to SegmentUploadStatHandler(configuration),
        "segment.open" to OpenSegmentHandler(requestsController, pendingBuffers, segmentBufferFactory),
        "peeringMode.get" to PeeringModeHandler(),
        "connectionId.get" to GetConnectionIdHandler(),
        "segment.stat.totals" to SegmentStatTotalsHandler(),
        "segment.stat.details" to SegmentStatDetailsHandler(),
    )

    /**
     * This is a plain map lookup, so it does no work beyond the hash lookup on each call.
     */
    fun getHandler(method: String): Handler? {
        return handlers[method]
    }
}
