/*
 * Turns player callbacks about volume, bitrate estimate, video size, domain info, manifest URLs
 * and CDN into updates of the shared analyticDataHolder, and for most of them sends a
 * RenritecAnalyticsEvent afterwards through sendEvent. Each method writes the holder first and
 * calls sendEvent second, so the event is sent after the new value is stored. A screen-mode change
 * is sent only when the mode differs from the stored snapshot. Manifest and CDN changes are
 * dropped while the player state is below Initialized, and a CDN switch is sent only when an edge
 * was already stored.
 */
package one.premier.features.player.rutubeanalytics.handlers

import android.net.Uri
import androidx.media3.common.VideoSize
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsPlayerState
import one.premier.feature.renritec.analytics.api.entity.isDefaultValue
import one.premier.features.player.logger.redashLogger
import one.premier.features.player.provider.info.data.PlayerDomainInfo
import one.premier.features.player.provider.info.data.PlayerInfo
import one.premier.features.player.rutubeanalytics.mapper.toAnalyticsScreenMode
import one.premier.features.player.rutubeanalytics.mapper.toAnalyticsVideoType
import one.premier.features.player.rutubeanalytics.providers.RedashVolumeProvider

/**
 * Обработчик изменений данных воспроизведения:
 * смены CDN и манифеста, режима экрана, качества, полосы пропускания и громкости.
 */
class RedashPlaybackDataChangedHandler(
    private val redashVolumeProvider: RedashVolumeProvider,
) : BaseRedashEventHandler() {

    /**
     * Reads the volume from the provider on every call and sends ChangeVolume even when the
     * percentage has not changed.
     */
    fun onVolumeChanged() {
        val newVolumePercent = redashVolumeProvider.getVolumePercent()
        analyticDataHolder.updateVolumePercent(newVolumePercent)
        sendEvent(RenritecAnalyticsEvent.ChangeVolume)
    }

    fun onPlayerInfoChanged(playerInfo: PlayerInfo) {
        // Only stores the bitrate estimate as bandwidth; this method sends no event.
        analyticDataHolder.updateBandwidth(playerInfo.bitrateEstimate)
    }

    fun onVideoSizeChanged(videoSize: VideoSize) {
        // Returns early only when both dimensions are non-positive, so a size such as 0x720 is
        // still stored and sent as ChangeQuality.
        if (videoSize.width <= 0 && videoSize.height <= 0) {
            return
        }
        analyticDataHolder.updateQualitySize(width = videoSize.width, height = videoSize.height)
        sendEvent(RenritecAnalyticsEvent.ChangeQuality)
    }

    fun onPlayerDomainInfoChanged(playerInfo: PlayerDomainInfo) {
        // The content type is written on every call, before the screen-mode check, so it is stored
        // even when the early return below fires.
        analyticDataHolder.updateContentType(playerInfo.videoType.toAnalyticsVideoType())
        val newScreenMode = playerInfo.toAnalyticsScreenMode()
        // Comparing with the stored mode means repeated domain-info updates with the same mode
        // send no ChangeScreenMode.
        if (analyticDataHolder.getAnalyticDataSnapshot().screenMode == newScreenMode) return
        analyticDataHolder.updateScreenMode(newScreenMode)
        sendEvent(RenritecAnalyticsEvent.ChangeScreenMode)
    }

    fun onManifestUrlsChanged(urls: List<Uri>) {
        // Ignored until the state reaches Initialized. This relies on the declaration order of
        // RenritecAnalyticsPlayerState.
        if (analyticDataHolder.getAnalyticDataSnapshot().playerState < RenritecAnalyticsPlayerState.Initialized) return
        // Only the first URL is used; an empty list gives null, which is logged and then ends the
        // method without an event.
        val manifestUrl = urls.firstOrNull()
        redashLogger.d { "BALANCER REQUEST SUCCESS: manifestUrl = $manifestUrl" }
        manifestUrl ?: return
        analyticDataHolder.onBalancerRequestSuccess(manifestUrl)
        sendEvent(RenritecAnalyticsEvent.BalancerRequestSuccess)
    }

    fun onCdnChanged(cdn: Uri?) {
        // Uses the same Initialized gate as onManifestUrlsChanged; a null cdn is ignored only
        // after that gate passes.
        if (analyticDataHolder.getAnalyticDataSnapshot().playerState < RenritecAnalyticsPlayerState.Initialized) return
        cdn ?: return
        redashLogger.d { "CDN CHANGED: Cdn = $cdn" }
        // Смена CDN отправляется, только если до этого уже был известен edge.
        val oldEdge = analyticDataHolder.getAnalyticDataSnapshot().balancerData.edge
        // The old edge must be read before this update, so the check below sees the balancer data
        // as it was before this CDN change.
        analyticDataHolder.updateBalancerData(uri = cdn)
        if (oldEdge.isDefaultValue()) return
        sendEvent(RenritecAnalyticsEvent.SwitchCDN)
    }
}
