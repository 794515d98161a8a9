/*
 * Reports failed EPG requests: an HTTP error code or an unparsable response, with the URL.
 */
package ru.welsavia.channelone.tv1player.epg

interface EpgApiListener {

    fun onEpgApiParseResponseError(apiUrl: String, e: Throwable?)

    fun onEpgApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String, e: Throwable?)
}
