/*
 * Receives errors from secondary requests with the URL involved, either as an HTTP status code or
 * as a failure to read the response.
 */
package ru.welsavia.channelone.tv1player.api

interface SecondaryApiErrorListener {

    /**
     * No-op implementation for callers that ignore these errors.
     */
    object Empty : SecondaryApiErrorListener {
        override fun onParseResponseError(apiUrl: String?, e: Throwable?) = Unit
        override fun onRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) = Unit
    }

    fun onParseResponseError(apiUrl: String?, e: Throwable?)

    fun onRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?)

}
