package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.toDownloadKey
import kotlinx.coroutines.CoroutineScope

// Removes the download with the given id through the manager's player download manager.
class RemoveDownloadAction(
    private val downloadManager: PremierDownloadManager,
    private val downloadId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        downloadManager.downloadManager.removeDownload(downloadId.toDownloadKey())
    }
}
