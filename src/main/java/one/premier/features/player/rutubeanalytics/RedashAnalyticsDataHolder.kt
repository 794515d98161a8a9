/*
 * Keeps one RenritecAnalyticsData value that lifecycle callbacks replace with modified copies, so
 * the latest session facts are ready whenever an event is built. onStart opens a session by
 * discarding all earlier fields. Later callbacks such as the balancer and play-options successes
 * and play start add their data and move playerState forward: Start, BalancerRequest, Initialized,
 * then AdPlaying or VideoPlaying. Every update assigns a new value instead of changing the stored
 * one, and getAnalyticDataSnapshot hands out a copy, so a snapshot already taken keeps its values
 * while updates continue.
 */
package one.premier.features.player.rutubeanalytics

import android.net.Uri
import one.premier.feature.renritec.analytics.api.entity.AdsData
import one.premier.feature.renritec.analytics.api.entity.BalancerData
import one.premier.feature.renritec.analytics.api.entity.RedashContentType
import one.premier.feature.renritec.analytics.api.entity.RedashPlaybackStage
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsPlayerState
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsQualityMode
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsScreenMode
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsTransportProtocol
import one.premier.feature.renritec.analytics.api.entity.orDefaultValue

/**
 * Хранилище данных, которые затем будут использованы
 * для формирования событий аналитики
 */
class RedashAnalyticsDataHolder {
    /**
     * Begins with the type's defaults and is rebuilt from scratch in onStart.
     */
    private var analyticsData = RenritecAnalyticsData()

    fun getAnalyticDataSnapshot(): RenritecAnalyticsData {
        return analyticsData.copy()
    }

    /**
     * The balancer data is written before the state changes to BalancerRequest, so both are in
     * place together.
     */
    fun onBalancerRequestSuccess(uri: Uri) {
        updateBalancerData(uri)
        updatePlayerState(RenritecAnalyticsPlayerState.BalancerRequest)
    }

    fun onPlayOptionsRequestSuccess(
        trackId: Long,
        referer: String,
        transportProtocol: RenritecAnalyticsTransportProtocol,
        viewId: String?
    ) {
        // A null viewId is passed through orDefaultValue instead of being stored as null.
        analyticsData = analyticsData.copy(
            referer = referer,
            trackId = trackId,
            viewId = viewId.orDefaultValue(),
            transportProtocol = transportProtocol
        )
        updatePlayerState(RenritecAnalyticsPlayerState.Initialized)
    }

    /**
     * The ads flag picks AdPlaying or VideoPlaying. The manual play/pause flag is then set to true
     * and the manual click-to-seek flag to false on every call.
     */
    fun onPlayStart(isAdsPlaying: Boolean) {
        updatePlayerState(
            if (isAdsPlaying) {
                RenritecAnalyticsPlayerState.AdPlaying
            } else {
                RenritecAnalyticsPlayerState.VideoPlaying
            }
        )
        updateData { data ->
            data.copy(
                isManualPlayPause = true,
                isManualClickToSeekRewind = false
            )
        }
    }

    fun onStart(
        playerSessionId: String,
        videoId: String?,
        screenMode: RenritecAnalyticsScreenMode,
        volumePercent: Int,
    ) {
        // A new object, not a copy, so watch time, bandwidth, ads, balancer, quality and content
        // type from any previous session go back to defaults. Volume and the Start state are
        // applied after this assignment; applying them before it would lose them.
        analyticsData = RenritecAnalyticsData(
            playerSessionId = playerSessionId,
            videoId = videoId.orDefaultValue(),
            playbackStage = RedashPlaybackStage.BEFORE,
            screenMode = screenMode
        )
        updateVolumePercent(volumePercent)
        updatePlayerState(RenritecAnalyticsPlayerState.Start)
    }

    fun setBandwidthChecked() {
        updateData { data ->
            data.copy(
                isBandwidthChecked = true
            )
        }
    }

    fun updateAdsData(adUrl: String, adFormat: String) {
        analyticsData = analyticsData.copy(
            adsData = AdsData(
                adUrl,
                adFormat
            )
        )
    }

    /**
     * The URI host becomes edge and the "dive" query parameter becomes dive; a missing host or
     * parameter is replaced through orDefaultValue.
     */
    fun updateBalancerData(uri: Uri) {
        analyticsData = analyticsData.copy(
            balancerData = BalancerData(
                edge = uri.host.orDefaultValue(),
                dive = uri.getQueryParameter("dive").orDefaultValue(),
            )
        )
    }

    fun updateBandwidth(bandwidth: Long) {
        analyticsData = analyticsData.copy(
            bandwidth = bandwidth,
        )
    }

    fun updateContentType(videoType: RedashContentType) {
        analyticsData = analyticsData.copy(
            contentType = videoType
        )
    }

    fun updatePlayerState(playerState: RenritecAnalyticsPlayerState) {
        analyticsData = analyticsData.copy(
            playerState = playerState
        )
    }

    fun updateQualityMode(qualityMode: RenritecAnalyticsQualityMode) {
        // Only the nested quality object's mode changes, so the width and height set by
        // updateQualitySize are kept, and the reverse holds for that method.
        val newVideoQualityData = analyticsData.videoQualityData.copy(
            qualityMode = qualityMode
        )
        analyticsData = analyticsData.copy(
            videoQualityData = newVideoQualityData
        )
    }

    fun updateQualitySize(width: Int, height: Int) {
        val newVideoQualityData = analyticsData.videoQualityData.copy(
            qualityHeight = height,
            qualityWidth = width
        )

        analyticsData = analyticsData.copy(
            videoQualityData = newVideoQualityData
        )
    }

    fun updateScreenMode(screenMode: RenritecAnalyticsScreenMode) {
        analyticsData = analyticsData.copy(
            screenMode = screenMode,
        )
    }

    fun updateTimeline(timelineMs: Long) {
        analyticsData = analyticsData.copy(
            timelineMs = timelineMs
        )
    }

    fun updateVolumePercent(volumePercent: Int) {
        analyticsData = analyticsData.copy(
            volumePercent = volumePercent
        )
    }

    /**
     * Adds to the running total instead of replacing it. For example, deltas of 1000 and 500 raise
     * watchTimeMs by 1500. Only onStart brings it back to its default.
     */
    fun increaseWatchTime(deltaTimeMs: Long) {
        analyticsData = analyticsData.copy(
            watchTimeMs = analyticsData.watchTimeMs + deltaTimeMs,
        )
    }

    /**
     * Applies a transform to the current value and stores the result; onPlayStart and
     * setBandwidthChecked use it for their copies.
     */
    private fun updateData(updater: (RenritecAnalyticsData) -> RenritecAnalyticsData) {
        analyticsData = updater(analyticsData)
    }

    companion object
}
