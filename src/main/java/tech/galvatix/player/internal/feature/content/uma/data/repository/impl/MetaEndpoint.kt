/*
 * Builds the metainfo path for one show and hands each response to the parser. The last fetched
 * response is kept in the single MetaResponse.cached slot, so consumeCached can parse it again
 * without a network request.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.Endpoint
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseParser
import tech.galvatix.player.internal.feature.content.uma.domain.model.meta.MetaResponse

/**
 * Common /metainfo/tv endpoint.
 */
internal class MetaEndpoint(
    showId: Int,
    private val parser: ResponseParser,
    private val errorCallback: ResponseParser.Callback
) : Endpoint {

    /**
     * For showId 42 this is metainfo/tv/42/?no_404=true.
     */
    override val path = "metainfo/tv/$showId/?no_404=true"

    override fun consume(response: NetworkResponse) {
        // The cache is set before parsing, so it holds the response whatever the parser then
        // reports.
        MetaResponse.cached = response
        parser.parse(response, errorCallback)
    }

    override fun consumeCached(): Boolean {
        // The slot is not keyed by showId, so this parses whichever show was fetched last.
        return MetaResponse.cached?.let { response ->
            parser.parse(response, errorCallback)
            true
        } ?: false
    }
}
