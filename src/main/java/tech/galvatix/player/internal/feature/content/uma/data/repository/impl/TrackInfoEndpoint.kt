/*
 * Builds the track-info request for one track. Each network response is stored in the static
 * TrackInfoResponse.cached before it is parsed, so later callers can replay it through
 * consumeCached.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.Endpoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfoResponse

internal class TrackInfoEndpoint(
    trackId: String,
    private val parser: ResponseParserImpl<TrackInfoResponse>,
    private val errorCallback: TrackInfoErrorCallback
) : Endpoint {
    override val path: String = "play/trackinfo/$trackId/?no_404=true"

    /**
     * The response is cached before parsing, so a response that fails to parse, or that carries a
     * lock, is still kept for replay.
     */
    override fun consume(response: NetworkResponse) {
        // cache the response
        TrackInfoResponse.cached = response

        // give it to the parser
        parser.parse(response, errorCallback)
    }

    /**
     * Returns whether a cached response existed; if it did, that response is parsed exactly like a
     * fresh one, with the same parser and error callback.
     */
    override fun consumeCached(): Boolean {
        val cached = TrackInfoResponse.cached
        val isCached = cached != null

        if (isCached) {
            parser.parse(cached!!, errorCallback)
        }

        return isCached
    }
}
