/*
 * Implements StatisticTrackerManager by holding at most one ValvoroStatisticTracker and forwarding
 * calls to it. initialize releases any existing tracker, maps the tracking config and builds a new
 * tracker. The new tracker shares the injected TimeCountsResolver with its
 * TrackingMustacheResolver. Before initialize runs, or after clearTracker, forwarded calls are
 * dropped through null-safe calls. onTimeChanged is the exception, because it goes straight to the
 * resolver.
 */
package ru.welsavia.channelone.tv1player.tracker

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManager
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingConfigMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingMustacheResolver

internal class StatisticTrackerManagerImpl(
    private val timeCountsResolver: TimeCountsResolver
) : StatisticTrackerManager {
    /**
     * Null before initialize and after clearTracker, and every forwarding method accepts that
     * state.
     */
    private var tracker: ValvoroStatisticTracker? = null

    override fun initialize(playerConfiguration: PlayerConfiguration, userFrequencyManager: UserFrequencyManager?) {
        // Calls releaseTracker on the previous tracker before it is replaced, so a second
        // initialize does not leave the old one unreleased.
        clearTracker()
        val trackingConfig = TrackingConfigMapper.mapConfigToInfo(playerConfiguration.tracking)
        val mustacheResolver = TrackingMustacheResolver(timeCountsResolver)
        tracker = ValvoroStatisticTracker(
            trackingConfig,
            mustacheResolver,
            timeCountsResolver,
            playerConfiguration.userAgent,
            userFrequencyManager
        )
    }

    override fun clearTracker() {
        if (tracker == null) return
        tracker?.releaseTracker()
        tracker = null
    }

    /**
     * Returns the current instance, which no longer belongs to this manager after clearTracker or
     * a later initialize.
     */
    override val trackerForLegacyIntegration: ValvoroStatisticTracker?
        get() = tracker

    override fun onApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) {
        tracker?.onApiRequestHttpErrorCode(httpErrorCode, apiUrl, e)
    }

    override fun onApiParseResponseError(apiUrl: String?, e: Throwable?) {
        tracker?.onApiParseResponseError(apiUrl, e)
    }

    override fun setRuid(ruid: String?) {
        // A null ruid is ignored, so it never overwrites a value already passed to the tracker.
        ruid?.let { tracker?.setRuid(it) }
    }

    override fun setGoogleAdId(googleAdId: String?) {
        // Like setRuid, a null id is skipped rather than forwarded.
        googleAdId?.let { tracker?.setGoogleAdId(googleAdId) }
    }

    override fun setEpgProvider(epgProvider: EpgProvider?) {
        epgProvider?.let { tracker?.setEpgProvider(epgProvider) }
    }

    override fun setEpgId(epgId: String) {
        tracker?.setEpgId(epgId)
    }

    override fun setContentMode(mode: String) {
        tracker?.setContentMode(mode)
    }

    override fun setPipMode(isPip: Boolean) {
        tracker?.setOnPipMode(isPip)
    }

    override fun setIsFullscreen(isFullscreen: Boolean) {
        tracker?.setIsFullscreen(isFullscreen)
    }

    /**
     * Calls the shared resolver, not the tracker, so it has an effect even when no tracker exists.
     */
    override fun onTimeChanged() {
        timeCountsResolver.onTimeChanged()
    }

    override fun replaceDataFromOrbit(orbitTrackingData: OrbitTrackingData) {
        tracker?.replaceDataFromOrbit(orbitTrackingData)
    }

    override fun setSubtitlesEnabled(isEnabled: Boolean) {
        tracker?.setSubtitlesEnabled(isEnabled)
    }

    override fun mainContentError(message: String?, exception: Throwable?, errorCode: String?, errorId: ErrorId?) {
        tracker?.mainContentError(message, exception, errorCode, errorId)
    }

    override fun setSdkConfigUrl(sdkConfigUrl: String) {
        tracker?.setSdkConfigUrl(sdkConfigUrl)
    }

    override fun setStreamPathParams(params: String?) {
        // A null value reaches the tracker as an empty string, whereas setRuid skips null.
        tracker?.setStreamPathParams(params ?: "")
    }

    companion object
}
