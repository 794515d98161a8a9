/*
 * Picks the single video track to download for one video, as a suspending function object. It
 * builds a quality-to-track map from the supported tracks, and gets a quality either from a common
 * setting or from a user dialog mapped to the nearest available quality. It checks free space,
 * records the expected size, and returns the chosen track. It throws if there are no qualities, no
 * resolvable quality, or no track for the resolved quality.
 */
package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadTrackSelector
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger
import kotlinx.coroutines.CoroutineScope
import one.premier.base.player.quality.VideoQuality
import ru.renritec.player.offline.core.PlayerDownloadException
import ru.renritec.player.offline.impls.selector.SimpleDownloadTrackSelector

/**
 * tracks feeds only the byte total from getAllBytes. supportedTracks builds the quality map.
 * selectionContext is passed unchanged to the selection dialog.
 */
class VideoTrackSelectionCoroutine(
    val videoId: String,
    val selector: PremierDownloadTrackSelector,
    val tracks: List<SimpleDownloadTrackSelector.SupportedTrack>,
    val supportedTracks: List<SimpleDownloadTrackSelector.SupportedTrack>,
    val selectionContext: Any?,
) : suspend (CoroutineScope) -> List<SimpleDownloadTrackSelector.SupportedTrack> {

    override suspend fun invoke(scope: CoroutineScope): List<SimpleDownloadTrackSelector.SupportedTrack> {
        downloadsLogger.message("--- selectVideoTracks for downloading, videoId $videoId ---")
        // This byte count goes into both free-space checks and is added to the chosen track's size
        // when the download size is recorded.
        val allBytes = selector.getAllBytes(tracks)
        val qualityMap = selector.createVideoQualityMap(supportedTracks)
        val qualities = qualityMap.keys.toList()
        selector.logSupportedTracks(supportedTracks, "video")
        selector.logVideoQualityMap(qualityMap)
        // The map is logged before this check, so an empty result still leaves a log trace before
        // the exception.
        if (qualityMap.isEmpty()) {
            throw PlayerDownloadException.TracksForDownloadingNotFoundException()
        }
        val quality: VideoQuality?
        if (selector.videoQualityManager.shouldUseCommonVideoQualityForAllDownloads()) {
            downloadsLogger.message("Going to start downloading, use video quality from settings... ")
            // This may return null when no listed quality matches the setting. That null is
            // rejected further down.
            quality = selector.videoQualityManager.findAvailableVideoQualityForAllDownloads(qualities)
        } else {
            downloadsLogger.message("Going to start downloading, user selection is required... ")
            // Even the smallest track must fit before the user is asked to choose
            val smallestTrack = qualityMap.values.minBy { it.contentBytes }
            selector.checkFreeSpaceForDownloadTrack(smallestTrack, allBytes)
            // Suspends until the user picks a quality. The pick is then mapped to the nearest
            // entry in qualities.
            val selectedQuality = selector.showTrackSelectionDialog(videoId, qualityMap, selectionContext, allBytes)
            quality = selector.videoQualityManager.findNearestVideoQuality(selectedQuality, qualities)
        }
        if (quality == null) {
            throw StartDownloadException.VideoQualityNotFoundException()
        }
        downloadsLogger.message("Available videoQualityToDownload: $quality")
        // The manager's answer is used as a map key. If it returns a quality that is not among the
        // keys, the lookup misses and this throws.
        val supportedTrackToDownload = qualityMap[quality]
            ?: throw StartDownloadException.SupportedTrackNotFoundException()
        downloadsLogger.message("Available supportedTrackToDownload: $supportedTrackToDownload")
        // The earlier check covered only the smallest track, and the chosen track may be larger,
        // so space is checked again for it.
        selector.checkFreeSpaceForDownloadTrack(supportedTrackToDownload, allBytes)
        // For example, a 500,000,000-byte track with allBytes of 20,000,000 records 520,000,000
        // bytes.
        selector.downloadContentInteractor.updateDownloadSize(
            videoId,
            supportedTrackToDownload.contentBytes + allBytes,
        )
        // Exactly one track is returned, wrapped as a one-element list.
        return supportedTrackToDownload.asList()
    }
}
