/*
 * Converts a downloaded video record from the player's offline library into the app's
 * DownloadInfo. It copies metadata into DownloadMetaInfo and reduces the library's content state
 * to numeric state and stopReason codes. The when branches are tested in order, so the earlier
 * boolean state checks win over the later enum comparisons.
 */
package gpm.tnt_premier.features.downloads.uma.utils

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadInfo
import gpm.tnt_premier.features.downloads.renritec.PremierDownloadedVideo
import gpm.tnt_premier.objects.DownloadMetaInfo

import ru.renritec.player.offline.core.PlayerDownloadContent

@OptIn(UnstableApi::class)
fun PremierDownloadedVideo.toDownloadInfo(): DownloadInfo {
    // title is the series title when present, otherwise the film title, or "" if both are
    // missing.
    return DownloadInfo(
        id = videoId,
        title = metadata.tvSeriesInfo?.title ?: metadata.title.orEmpty(),
        type = 2,
        startTime = content.download.startTimeMs,
        licenseFoulDate = metadata.licenseFoulDate,
        metaInfo = DownloadMetaInfo(
            thumbUrl = metadata.thumbUrl,
            description = metadata.description,
            tvSeriesInfo = metadata.tvSeriesInfo?.let {
                DownloadMetaInfo.TvSeriesInfo(
                    id = it.id,
                    title = it.title,
                    imageUrl = it.imageUrl,
                    year = it.year,
                    genres = it.genres
                )
            },
            profileIds = metadata.getProfileIds(),
            title = metadata.title,
            filmThumbUrl = metadata.filmThumbUrl,
            filmType = metadata.filmType,
            lastOpenTime = metadata.lastOpenTime,
            licenseFoulDate = metadata.licenseFoulDate,
            responseModeTag = metadata.responseModeTag,
            ageRestriction = metadata.ageRestriction
        ),
        byteDownloaded = content.bytesDownloaded,
        lastUpdateTime = content.download.updateTimeMs,
        state = when {
            content.state.isQueued -> 0
            content.state.isDownloading -> 2
            content.state.isFailed -> 4
            content.state.isRemoving -> 5
            content.state.isPaused ->  1
            // Reached only when none of the five checks above held. Content that is not complete,
            // or whose licenseFoulDate already lies before now, gets 200.
            !content.state.isCompleted || (metadata.licenseFoulDate - System.currentTimeMillis() < 0) -> 200
            // A completed download last updated over 1500 ms ago gets 100: with updateTimeMs
            // 10,000 it falls through at 11,000 but gets 100 at 12,000.
            content.state.isCompleted && content.download.updateTimeMs + 1500 < System.currentTimeMillis() -> 100
            // These comparisons only run for content that passed both checks above, such as a
            // completion updated within the last 1500 ms.
            content.state == PlayerDownloadContent.State.RESTARTING ||
                content.state == PlayerDownloadContent.State.QUEUE -> 0
            content.state == PlayerDownloadContent.State.STOPPED -> 1
            content.state == PlayerDownloadContent.State.DOWNLOADING -> 2
            content.state == PlayerDownloadContent.State.COMPLETED -> 3
            content.state == PlayerDownloadContent.State.FAILED -> 4
            content.state == PlayerDownloadContent.State.REMOVING -> 5
            else -> 5
        },
        percent = content.percentDownloaded,
        stopReason = when {
            // Paused takes priority and gives 2 even if also queued. A queued download gives 3
            // when it needs an unmetered network, 4 when it needs any network, else 1. Every other
            // state gives 0.
            content.state.isQueued || content.state.isPaused -> {
                if (content.state.isPaused) {
                    2
                } else {
                    if (content.notMetRequirements.isUnmeteredNetworkRequired) {
                        3
                    } else if (content.notMetRequirements.isNetworkRequired) {
                        4
                    } else {
                        1
                    }
                }
            }
            else -> 0
        },
        failureReason = content.download.failureReason
    )
}
