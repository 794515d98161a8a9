/*
 * Removes from the download manager every entry in its current content list that passes the
 * ModuleDispatcher2(11) filter, converting each entry's videoId into a download key for the
 * removal.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.toDownloadKey
import kotlinx.coroutines.CoroutineScope

class RemoveAllDownloadsLambda(
    private val managerRef: PremierDownloadManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val filter = ModuleDispatcher2(11)
        managerRef.downloadManager.downloadContentList.value
            .asSequence()
            .filter(filter)
            .forEach { media ->
                managerRef.downloadManager.removeDownload(media.videoId.toDownloadKey())
            }
    }
}
