/*
 * Converts a PremierDownloadContent into the domain DownloadItem. It picks a status and a stop
 * reason through RenritecDownloadContentMapper, and copies the download's URL, start and update
 * times, byte count and percentage.
 */
package gpm.tnt_premier.features.downloads.impl.domain.mappers

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContent
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStatus
import gpm.tnt_premier.features.downloads.impl.analytics.entity.url

/**
 * Milliseconds that must pass after the download's last update before a completed download is
 * reported as JUST_LOADED.
 */
const val TIME_AFTER_LOADED_FOR_CHANGE_STATE = 1500L

//TODO попробовать убрать нужно проверить отличия от рутуба и действительно ли нам нужен статус JUST_LOADED
internal object PremierDownloadContentToDownloadItemMapper {

    @OptIn(UnstableApi::class)
    fun PremierDownloadContent.toDownloadItem(): DownloadItem {
        // The checks run in order, and an expired license wins over everything. Otherwise a
        // completed download with updateTimeMs 10000 gets JUST_LOADED once the clock passes 11500.
        // Before that it gets COMPLETED through the state table.
        val status =
            if (RenritecDownloadContentMapper.isContentUnavailable(playerDownloadContent.state, metadata.licenseFoulDate))
                DownloadStatus.CONTENT_UNAVAILABLE
            else if (playerDownloadContent.state.isCompleted && playerDownloadContent.download.updateTimeMs + TIME_AFTER_LOADED_FOR_CHANGE_STATE < System.currentTimeMillis()) {
                DownloadStatus.JUST_LOADED
            } else {
                RenritecDownloadContentMapper.toDownloadStatus(playerDownloadContent.state)
            }

        return DownloadItem(
            videoId = videoId,
            url = playerDownloadContent.download.url,
            startTime = playerDownloadContent.download.startTimeMs,
            lastUpdateTime = playerDownloadContent.download.updateTimeMs,
            byteDownloaded = playerDownloadContent.bytesDownloaded,
            percent = playerDownloadContent.percentDownloaded,
            status = status,
            stopReason = with(RenritecDownloadContentMapper) { playerDownloadContent.toStopReason() },
            metadata = metadata,
        )
    }

}
