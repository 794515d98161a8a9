/*
 * Models each outcome of a live stream fetch as a sealed set: stream info on success, an error id,
 * an HTTP or parse failure of a secondary API, or loading, so an exhaustive `when` must handle
 * every case.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo

sealed class LiveStreamResult {
    data class Success(val data: LiveStreamInfo) : LiveStreamResult()
    data class Error(val error: ErrorId) : LiveStreamResult()

    data class SecondaryApiRequestHttpError(
        val httpErrorCode: Int,
        val apiUrl: String?,
        val e: Throwable?
    ) : LiveStreamResult()

    data class SecondaryApiParseResponseError(
        val apiUrl: String?,
        val e: Throwable?
    ) : LiveStreamResult()

    object Loading : LiveStreamResult()
}
