/*
 * Routes requests arriving from the player. A manifest is announced to the page through
 * messagesFacade and then loaded by manifestLoader. A segment is classified by the configured
 * type, quality and source getters and then handed to the page. A segment is refused with
 * UnprocessedRequestException when its source is the CDN, when the controller reports too many
 * active requests (after a bypass message), or when sending the request message fails.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentSource
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.webview.messages.MessagesFacade

internal class RequestsFacade(
    private val messagesFacade: MessagesFacade,
    private val manifestLoader: ManifestLoader,
    private val requestsController: RequestsController,
    configuration: TeleportConfiguration
) {

    private val segmentTypeGetter = configuration.segmentTypeGetter
    private val segmentResolver = configuration.segmentResolver
    private val qualityGetter = configuration.qualityGetter

    fun release() {
        requestsController.clear()
    }

    suspend fun requestManifest(request: RequestInternal): ResponseInternal {
        val uri = request.uri
        messagesFacade.sendManifestMessage(uri)
        return manifestLoader.loadManifest(request)
    }

    suspend fun requestSegment(request: RequestInternal): ResponseInternal {
        val uri = request.uri

        val segmentType = segmentTypeGetter(uri)
        val segmentQuality = qualityGetter(uri)
        val segmentSource = segmentResolver(uri, segmentType, segmentQuality)

        if (segmentSource == SegmentSource.CDN) throw UnprocessedRequestException(
            "Source for segment is CDN"
        )

        val shouldBypassRequest = requestsController.shouldBypassRequest(request)

        if (shouldBypassRequest) {
            messagesFacade.sendBypassMessage(uri)
            throw UnprocessedRequestException("Sdk skip download payload from native")
        }

        // Wrapping turns any failure of the page exchange into the same refusal type the checks
        // above throw.
        return try {
            messagesFacade.sendRequestSegmentMessage(request, segmentType, segmentQuality)
        } catch (e: Exception) {
            throw UnprocessedRequestException(e)
        }
    }
}
