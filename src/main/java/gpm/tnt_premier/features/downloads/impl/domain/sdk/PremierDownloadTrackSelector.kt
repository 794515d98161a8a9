/*
 * Chooses which audio and video tracks of a stream get downloaded, as a
 * SimpleDownloadTrackSelector subclass. Audio is picked without asking the user. For video, the
 * tracks are grouped by quality within the P360–P1080 range, and each quality is offered in a
 * dialog with its size plus the size of the already chosen tracks; the user's pick is then mapped
 * back to its track. The download goes ahead only if storage has room for the video and the other
 * selected tracks together. Cancelling the dialog or lacking space ends the selection with a
 * StartDownloadException.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadVideoQualityInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import gpm.tnt_premier.features.downloads.impl.domain.usecases.FreeStorageSpaceForDownloadUseCase
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.DownloadTrackInfo
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadTrackDialogArgs
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadVideoQualityDialogRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.base.player.quality.VideoQuality
import one.premier.base.player.quality.isGreaterOrEqual
import one.premier.base.player.quality.isLowerOrEqual
import one.premier.base.player.quality.videoResolutionToVideoQuality
import org.koin.java.KoinJavaComponent
import ru.renritec.player.offline.impls.selector.SimpleDownloadTrackSelector

class PremierDownloadTrackSelector(
    private val selectDownloadVideoQualityDialogRouter: SelectDownloadVideoQualityDialogRouter,
    private val videoQualityManager: DownloadVideoQualityInteractor,
    private val freeStorageSpaceForDownloadUseCase: FreeStorageSpaceForDownloadUseCase,
) : SimpleDownloadTrackSelector() {

    private val downloadContentInteractor: DownloadContentInteractor by KoinJavaComponent.getKoin().inject()

    companion object {

        /**
         * Минимальное качество видео
         */
        private val minQuality = VideoQuality.P360

        /**
         * Максимальное качество видео
         */
        private val maxQuality = VideoQuality.P1080
    }

    /**
     * Writes a header line with the tag, then one indexed line per track, so the raw track list
     * reaching each selection step can be read in the log.
     */
    private fun logSupportedTracks(tag: String, tracks: List<SupportedTrack>) {
        downloadsLogger.message("--- List<SupportedTrack> $tag---")
        tracks.forEachIndexed { i, supportedTrack ->
            downloadsLogger.message("$i. SupportedTrack: $supportedTrack")
        }
    }

    override suspend fun selectAudioTracks(
        videoId: String,
        audioTracks: List<SupportedTrack>,
        additionalData: Any?,
    ): List<SupportedTrack> {
        logSupportedTracks("audio", audioTracks)

        // Takes the last offered audio track; with an empty list this is null, and the empty list
        // itself is returned below.
        val first = audioTracks.lastOrNull()
        downloadsLogger.message("Selected audio track $first")

        // A chosen track is wrapped through asList, so the result holds that single audio track
        // when any exists.
        return first?.asList() ?: audioTracks
    }

    /**
     * Runs on Dispatchers.IO, and the steps keep this order because the dialog needs the quality
     * map and the space check needs the chosen track.
     */
    override suspend fun selectVideoTracks(
        videoId: String,
        videoTracks: List<SupportedTrack>,
        additionalData: Any?,
        otherSelectedTracks: List<SupportedTrack>,
    ): List<SupportedTrack> = withContext(Dispatchers.IO) {
        logSupportedTracks("video", videoTracks)

        val availableVideoTracksByQualityMap =
            createVideoQualityMap(videoTracks)
        logVideoQualityMap(availableVideoTracksByQualityMap)

        // The summed byte count of the already selected tracks is added to every option's
        // displayed size.
        val selectedVideoQuality = showTrackSelectionDialog(
            videoId = videoId,
            supportedVideoTracksByQualityMap = availableVideoTracksByQualityMap,
            additionalData = additionalData,
            audioTracksDiskSize = otherSelectedTracks.sumOf { it.contentBytes }
        )
        downloadsLogger.message("Selected video track: $selectedVideoQuality")

        // getValue throws if the key is absent, so the dialog's answer must be one of the
        // qualities offered from this map.
        val result = availableVideoTracksByQualityMap.getValue(selectedVideoQuality)

        // apply runs the space check after the list is built; if the check throws, the list is
        // never returned. Example: a 900 MB video with 100 MB of other selected tracks asks
        // storage for 1000 MB.
        return@withContext listOf(result).apply {
            // достаточно ли места на диске для выбранного контента
            checkFreeSpaceForDownloadTrack(result, otherSelectedTracks.sumOf { it.contentBytes })
        }
    }

    // Null keys are filtered out, so the map holds only known qualities
    @Suppress("UNCHECKED_CAST")
    private fun createVideoQualityMap(
        supportedVideoTracks: List<SupportedTrack>,
    ): Map<VideoQuality, SupportedTrack> = supportedVideoTracks
        .groupByTo(mutableMapOf()) {
            // Each track's width and height are turned into a VideoQuality. Tracks with the same
            // quality fall into one group in order of appearance, and each group keeps only its
            // first track. Qualities below P360 or above P1080 are dropped, and the cast only
            // narrows the key type, which the null filter makes hold.
            videoResolutionToVideoQuality(
                width = it.format.width,
                height = it.format.height,
            )
        }
        .filterKeys { it != null && it.isGreaterOrEqual(minQuality) && it.isLowerOrEqual(maxQuality) }
        .mapValues { it.value.first() } as Map<VideoQuality, SupportedTrack>

    /**
     * Logs each quality key with its index and the track it maps to after filtering, so the
     * options offered in the dialog can be compared with the raw list.
     */
    private fun logVideoQualityMap(supportedVideoTracksByQualityMap: Map<VideoQuality, SupportedTrack>) {
        downloadsLogger.message("--- supportedVideoTracksByQualityMap ---")
        supportedVideoTracksByQualityMap.keys.forEachIndexed { i, videoQuality ->
            val value = supportedVideoTracksByQualityMap.getValue(videoQuality)
            downloadsLogger.message("$i. VideoQuality: $videoQuality, $value")
        }
    }

    private suspend fun showTrackSelectionDialog(
        videoId: String,
        supportedVideoTracksByQualityMap: Map<VideoQuality, SupportedTrack>,
        additionalData: Any?,
        audioTracksDiskSize: Long,
    ): VideoQuality {
        // The cast throws when additionalData is null or of another type, since the target type is
        // non-null.
        val metadata = additionalData as PremierDownloadContentMetadata

        // Each option's size is video bytes plus audio bytes; for example, a 700 MB track with 50
        // MB of audio is shown as 750 MB.
        val tracks = supportedVideoTracksByQualityMap.map { (quality, track) ->
            DownloadTrackInfo(
                quality = quality,
                size = track.contentBytes + audioTracksDiskSize
            )
        }

        // Title and contentId come from the series info and are null when the content has none.
        val dialogResultParams = SelectDownloadTrackDialogArgs(
            videoId = videoId,
            title = metadata.tvSeriesInfo?.title,
            filmType = metadata.filmType,
            contentId = metadata.tvSeriesInfo?.id,
            downloadTrackInfos = tracks
        )

        val dialogResult = selectDownloadVideoQualityDialogRouter.showSelectDownloadVideoQualityDialog(dialogResultParams)
        downloadsLogger.message("Dialog result: ${dialogResult?.isSuccess}")

        val selectedYtVideoQuality = dialogResult?.videoQuality

        // A null dialog result, an unsuccessful one, or a success without a quality all count as
        // the user cancelling.
        if (dialogResult?.isSuccess != true || selectedYtVideoQuality == null) {
            throw StartDownloadException.TracksSelectionCancelledException()
        }

        return selectedYtVideoQuality
    }

    /**
     * Asks the storage use case whether the video plus downloadingBytes fits; a false answer stops
     * the download with LowStorageException.
     */
    private suspend fun checkFreeSpaceForDownloadTrack(track: SupportedTrack, downloadingBytes : Long) {
        val desiredSize = track.contentBytes + downloadingBytes
        val availableSize = freeStorageSpaceForDownloadUseCase.invoke(desiredSize)
        if (availableSize.not()) {
            throw StartDownloadException.LowStorageException()
        }
    }
}
