/*
 * Defines the facade the player uses to drive statistics tracking. initialize builds a tracker
 * from the player configuration, and clearTracker releases it. The other calls pass identifiers,
 * playback state, time changes and errors on to it, while trackerForLegacyIntegration exposes the
 * underlying tracker directly.
 */
package ru.welsavia.channelone.tv1player.tracker

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManager
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker

interface StatisticTrackerManager {
    /**
     * userFrequencyManager may be null, and it is handed to the tracker unchanged.
     */
    fun initialize(playerConfiguration: PlayerConfiguration, userFrequencyManager: UserFrequencyManager?)
    fun clearTracker()
    /**
     * Null when no tracker has been initialized.
     */
    val trackerForLegacyIntegration: ValvoroStatisticTracker?

    fun onApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?)
    fun onApiParseResponseError(apiUrl: String?, e: Throwable?)

    fun setRuid(ruid: String?)
    fun setGoogleAdId(googleAdId: String?)
    fun setEpgProvider(epgProvider: EpgProvider?)
    fun setEpgId(epgId: String)
    fun setContentMode(mode: String)
    fun setPipMode(isPip: Boolean)
    fun setIsFullscreen(isFullscreen: Boolean)
    /**
     * Carries no value and only signals that time has changed.
     */
    fun onTimeChanged()
    fun replaceDataFromOrbit(orbitTrackingData: OrbitTrackingData)
    fun setSubtitlesEnabled(isEnabled: Boolean)
    fun mainContentError(message: String?, exception: Throwable?, errorCode: String?, errorId: ErrorId?)
    fun setSdkConfigUrl(sdkConfigUrl: String)
    fun setStreamPathParams(params: String?)
}
