package tech.galvatix.player.internal.feature.content.uma.data.repository

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse

/**
 * Represent endpoint.
 */
internal interface Endpoint {

    /**
     * Callback to process fetch result.
     */
    interface Callback

    /**
     * Endpoint path appended to base url like [NetworkClient.setBaseUrl].
     */
    val path: String

    /**
     * Consume fetched response.
     */
    fun consume(response: NetworkResponse)

    /**
     * Consume cached response. If present.
     *
     * @return true if there was a cached response,
     * false otherwise (the fetch operation must be performed by caller).
     */
    fun consumeCached(): Boolean = false
}
