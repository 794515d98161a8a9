/*
 * Picks the video track to download. Tracks are grouped by the quality derived from their width
 * and height, kept only from P360 to P1080, and reduced to one track per quality. If the
 * repository says to reuse the last download quality, the nearest track is returned after a
 * storage check. Otherwise the smallest track is checked against free space and the user chooses
 * on the selection screen. Finding no tracks, too little space or a cancelled choice each throw a
 * PlayerDownloadException.
 */
package gpm.tnt_premier.features.downloads.renritec.utils.sdk

import android.util.Log
import gpm.tnt_premier.features.downloads.renritec.PremierDownloadedVideoMetadata
import gpm.tnt_premier.features.downloads.renritec.data.PremierDownloadRepository
import gpm.tnt_premier.features.downloads.renritec.domain.FreeStorageSpaceForDownloadUseCase
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation.SelectDownloadTrackScreenArgs
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation.SelectDownloadTrackScreenRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.base.player.quality.VideoQuality
import one.premier.base.player.quality.isGreaterOrEqual
import one.premier.base.player.quality.isLower
import one.premier.base.player.quality.isLowerOrEqual
import one.premier.base.player.quality.videoResolutionToVideoQuality
import ru.renritec.player.offline.core.PlayerDownloadException
import ru.renritec.player.offline.impls.selector.SimpleDownloadTrackSelector

class PremierDownloadTrackSelector(
    private val router: SelectDownloadTrackScreenRouter,
    private val repository: PremierDownloadRepository,
    private val freeStorageSpaceForDownloadUseCase: FreeStorageSpaceForDownloadUseCase,
) : SimpleDownloadTrackSelector() {

    override suspend fun selectVideoTracks(
        videoId: String,
        videoTracks: List<SimpleDownloadTrackSelector.SupportedTrack>,
        additionalData: Any?,
        otherSelectedTracks: List<SimpleDownloadTrackSelector.SupportedTrack>,
    ): List<SimpleDownloadTrackSelector.SupportedTrack> {
        // Every step, including repository reads, storage checks and the wait on the router, runs
        // inside Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            // Null qualities are filtered out, so the keys are non-null afterwards
            @Suppress("UNCHECKED_CAST")
            val allQualities = videoTracks
                .groupBy { videoResolutionToVideoQuality(it.format.width, it.format.height) }
                .filter { (quality, _) ->
                    quality != null && quality.isGreaterOrEqual(minQuality) && quality.isLowerOrEqual(maxQuality)
                }
                .mapValues { it.value.first() } as Map<VideoQuality, SimpleDownloadTrackSelector.SupportedTrack>

            if (allQualities.isEmpty()) throw PlayerDownloadException.TracksForDownloadingNotFoundException()

            // This byte total of the other selected tracks is added to every video size, both for
            // the storage checks and for the sizes shown to the user.
            val allQualitiesAudioBytes = otherSelectedTracks.getAllBytes()
            if (repository.useLastDownloadQualityForAll) {
                val allQualitySorted = allQualities.map { it.key }.sortedWith(VideoQuality.comparator)

                val lastDownloadQuality = repository.lastDownloadQuality
                // Uses the stored quality when it is present. Otherwise it takes the last quality
                // below it in comparator order, or the first in that order when none is lower.
                val nearestQuality =
                    if (allQualitySorted.contains(lastDownloadQuality)) lastDownloadQuality
                    else {
                        allQualitySorted
                            .filter { it.isLower(lastDownloadQuality) }
                            .takeIf { it.isNotEmpty() }
                            ?.last()
                            ?: allQualitySorted.first()
                    }
                Log.i("EXO_TAG", "Nearest video quality to download: $nearestQuality")

                val nearestQualityTrack = allQualities[nearestQuality]
                    ?: throw PlayerDownloadException.TracksForDownloadingNotFoundException()

                // The needed space is the video plus the other tracks: a 500 MB track with 40 MB
                // of other tracks needs 540 MB free.
                if (!freeStorageSpaceForDownloadUseCase(nearestQualityTrack.contentBytes + allQualitiesAudioBytes)) {
                    throw PlayerDownloadException.LowStorageException()
                }

                return@withContext listOf(nearestQualityTrack)
            }

            // The smallest track is checked first, so if even it does not fit, the screen is never
            // shown.
            val liteTrack = allQualities.map { it.value }.minBy { it.contentBytes }
            if (!freeStorageSpaceForDownloadUseCase(liteTrack.contentBytes + allQualitiesAudioBytes)) {
                throw PlayerDownloadException.LowStorageException()
            }

            // additionalData must be PremierDownloadedVideoMetadata, and any other value,
            // including null, makes this cast throw.
            val metadata = additionalData as PremierDownloadedVideoMetadata
            val tvSeriesInfo = metadata.tvSeriesInfo

            val screenArgs = SelectDownloadTrackScreenArgs(
                videoId = videoId,
                title = tvSeriesInfo?.title,
                filmType = metadata.filmType,
                contentId = tvSeriesInfo?.id,

                trackInfos = allQualities.map { (quality, track) ->
                    SelectDownloadTrackScreenArgs.TrackInfo(
                        quality = quality,
                        trackIndex = track.index,
                        size = track.contentBytes + allQualitiesAudioBytes
                    )
                },
            )

            // Suspends until the screen returns, and an unsuccessful result ends in
            // TracksSelectionCancelled.
            val userResult = router.toSelectDownloadTrackScreen(screenArgs)
            if (!userResult.isSuccess) throw PlayerDownloadException.TracksSelectionCancelled()

            // Returns the kept tracks whose index equals the chosen one, which is an empty list if
            // none matches.
            return@withContext allQualities.map { it.value }.filter { it.index == userResult.trackIndex }
        }
    }


    companion object {
        private val maxQuality = VideoQuality.P1080
        private val minQuality = VideoQuality.P360
    }
}
