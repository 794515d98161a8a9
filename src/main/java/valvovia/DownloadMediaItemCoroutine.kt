/*
 * Queues one media item for download. It logs the call against the given scope, resumes the id in
 * the outer manager, and then starts the video download through that manager's inner
 * downloadManager.
 */
package valvovia

import androidx.media3.common.MediaItem
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.toDownloadKey
import gpm.tnt_premier.features.downloads.impl.domain.utils.logMethodCall
import kotlinx.coroutines.CoroutineScope

class DownloadMediaItemCoroutine(
    private val downloadId: String,
    private val downloadManager: PremierDownloadManager,
    private val mediaItem: MediaItem,
    private val metadata: PremierDownloadContentMetadata?
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.logMethodCall("addMediaItemToDownloadManager", downloadId)
        downloadManager.resumeDownload(downloadId)
        // The download key is derived from the same downloadId that was just resumed. The null
        // argument and both true flags are passed as they are.
        downloadManager.downloadManager.startDownloadVideo(downloadId.toDownloadKey(), mediaItem, null, metadata, true, true)
    }
}
