/*
 * Describes the streams request for one option: its path, and a consume step that passes the
 * response to the parser along with the callback used for parse failures.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.Endpoint
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseParser
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse

internal class StreamsEndpoint(
    optionId: String,
    private val parser: ResponseParserImpl<StreamResponse>,
    private val errorCallback: ResponseParser.Callback
) : Endpoint {

    /**
     * The optionId is inserted verbatim, so "abc" gives "play/stream/abc/".
     */
    override val path: String = "play/stream/$optionId/"

    override fun consume(response: NetworkResponse) = parser.parse(response, errorCallback)
}
