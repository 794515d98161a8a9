/*
 * Describes the track-info resource for one track and passes responses to the typed parser, with
 * failures sent to TrackInfoErrorCallback.
 */
package tech.galvatix.player.uma.data.repository.impl

import tech.galvatix.player.uma.data.repository.Endpoint
import tech.galvatix.player.uma.domain.model.track.TrackInfoResponse

/**
 * REST resource in API with URI kind of play/trackinfo/%trackId%/
 */
internal class TrackInfoEndpoint(
    trackId: String,
    private val parser: ResponseParserImpl<TrackInfoResponse>,
    private val errorCallback: TrackInfoErrorCallback,
) : Endpoint {

    /**
     * The query follows the trailing slash, so trackId "7" gives "play/trackinfo/7/?no_404=true".
     */
    override val path: String = "play/trackinfo/$trackId/?no_404=true"

    override fun consume(response: NetworkResponse) {
        parser.parse(response, errorCallback)
    }
}
