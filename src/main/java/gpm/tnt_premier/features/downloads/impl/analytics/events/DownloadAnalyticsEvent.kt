/*
 * Lists the closed set of download analytics events: an error carrying a DownloadException, then
 * steps of preparing an item and of downloading it. Each step carries the content data, the
 * download item, or a video id.
 */
package gpm.tnt_premier.features.downloads.impl.analytics.events

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.DownloadException

/**
 * Opts in to Media3's unstable API, which the referenced download types are marked with.
 */
@OptIn(UnstableApi::class)
sealed interface DownloadAnalyticsEvent {

    data class Error(val error: DownloadException) : DownloadAnalyticsEvent

    data class ItemPreparingDataReceived(val preparingData: DownloadableContentItem) : DownloadAnalyticsEvent

    data class ItemPreparingStarted(val videoId: String) : DownloadAnalyticsEvent

    /**
     * Unlike the other steps, completion of preparing may report no video id.
     */
    data class ItemPreparingCompleted(val videoId: String?) : DownloadAnalyticsEvent

    data class ItemDownloadingStarted(val downloadItem: DownloadItem) : DownloadAnalyticsEvent

    data class ItemDownloadingCompleted(val videoId: String) : DownloadAnalyticsEvent

}
