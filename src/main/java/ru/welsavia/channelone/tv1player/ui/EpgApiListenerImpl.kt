/*
 * Forwards EPG API failures, whether unparseable responses or HTTP error codes, to the view
 * model's secondary API error listener with the same URL, code and throwable, which may be null.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.epg.EpgApiListener

class EpgApiListenerImpl(private val viewModel: ValvoroTVPlayerViewModel) : EpgApiListener {
    override fun onEpgApiParseResponseError(apiUrl: String, e: Throwable?) {
        viewModel.secondaryApiErrorListener.onParseResponseError(apiUrl, e)
    }

    override fun onEpgApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String, e: Throwable?) {
        viewModel.secondaryApiErrorListener.onRequestHttpErrorCode(httpErrorCode, apiUrl, e)
    }
}
