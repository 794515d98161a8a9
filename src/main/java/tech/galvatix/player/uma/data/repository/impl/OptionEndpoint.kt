/*
 * Describes one option request. The client fetches its path, then passes the successful response
 * to consume, which runs the parser with the error callback.
 */
package tech.galvatix.player.uma.data.repository.impl

import tech.galvatix.player.uma.data.repository.Endpoint
import tech.galvatix.player.uma.data.repository.ResponseParser

internal class OptionEndpoint(
    optionId: String,
    private val parser: ResponseParser,
    private val errorCallback: ResponseParser.Callback,
) : Endpoint {

    override val path =
        "play/options/$optionId/?no_404=true"

    override fun consume(response: NetworkResponse) {
        parser.parse(response, errorCallback)
    }
}
