package tech.galvatix.player.internal.feature.content.uma.data.repository

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse

/**
 * Represent parser that process response.
 */
internal interface ResponseParser {

    /**
     * Callback for which parsing error processed.
     */
    interface Callback {

        /**
         * Called when response has bad format.
         */
        fun onParsingError()
    }

    /**
     * Parse response. Result pass to [callback] on the main thread.
     */
    fun parse(response: NetworkResponse, callback: Callback)
}
