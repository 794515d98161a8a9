/*
 * Declares the statistics events a tracker receives: stream and main-content lifecycle and errors,
 * API HTTP and parse failures, ad slot and creative events keyed by AdType, blackout start,
 * heartbeats, pause end, init completion and release.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.ErrorId

internal interface ValvoroStatiscticCallbacks {
    fun streamFail(cause: Throwable)
    fun firstPlayOrAd()
    fun mainContentEnd()
    fun mainContentError(
        errorTittle: String?,
        error: Throwable?,
        individualErrorCode: String?,
        errorId: ErrorId?
    )

    fun onApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?)
    fun onApiParseResponseError(apiUrl: String?, e: Throwable?)
    fun adSlotEnd(type: AdType)
    fun creativeStart(type: AdType)
    fun creativeEnd(type: AdType)
    /**
     * Unlike other creative events, type may be null here, while the error is required.
     */
    fun creativeError(type: AdType?, error: Throwable)
    fun creativeRequest(type: AdType)
    fun creativeSkip(type: AdType)
    fun advertClick(type: AdType)
    fun blackoutStart()
    fun heartbeatTns()
    fun heartbeat()
    fun mainContentPauseEnd()
    fun playerInitComplete()
    fun releaseTracker()
}
