/*
 * Describes the stream resource for one option and passes every response it receives to the typed
 * parser. Parsing errors go to the error callback it was given.
 */
package tech.galvatix.player.uma.data.repository.impl

import tech.galvatix.player.uma.data.repository.Endpoint
import tech.galvatix.player.uma.data.repository.ResponseParser
import tech.galvatix.player.uma.domain.model.streams.StreamResponse

/**
 * REST resource in API with URI kind of play/stream/%optionId%
 */
internal class StreamsEndpoint(
    optionId: String,
    private val parser: ResponseParserImpl<StreamResponse>,
    private val errorCallback: ResponseParser.Callback,
) : Endpoint {

    /**
     * The path is built once at construction, so optionId "42" gives "play/stream/42/".
     */
    override val path: String = "play/stream/$optionId/"

    override fun consume(response: NetworkResponse) {
        parser.parse(response, errorCallback)
    }
}
