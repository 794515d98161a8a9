package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.toDownloadKey

internal class ResumeFailedDownloadAction(
    private val downloadManager: PremierDownloadManager,
    private val downloadKey: String
) {
    suspend operator fun invoke() {
        // The string key is turned into the manager's download key before resuming.
        downloadManager.downloadManager.resumeFailedDownload(downloadKey.toDownloadKey())
    }
}
