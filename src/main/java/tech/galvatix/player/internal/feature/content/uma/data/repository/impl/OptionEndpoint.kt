/*
 * Builds the play/options path for one option and passes each response to the parser. The last
 * fetched response is stored in the single OptionResponse.cached slot, which consumeCached parses
 * again instead of fetching.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.Endpoint
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseParser
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.OptionResponse

/**
 * Common /play/options endpoint.
 */
internal class OptionEndpoint(
    optionId: String,
    private val parser: ResponseParser,
    private val errorCallback: ResponseParser.Callback
) : Endpoint {

    /**
     * For optionId abc this is play/options/abc/?no_404=true.
     */
    override val path = "play/options/$optionId/?no_404=true"

    override fun consume(response: NetworkResponse) {
        // The cache is stored before parsing, so a response that then fails to parse still
        // replaces the previous one.
        OptionResponse.cached = response
        parser.parse(response, errorCallback)
    }

    override fun consumeCached(): Boolean {
        // The slot ignores optionId, so it returns whichever option was fetched last.
        return OptionResponse.cached?.let { response ->
            parser.parse(response, errorCallback)
            true
        } ?: false
    }
}
