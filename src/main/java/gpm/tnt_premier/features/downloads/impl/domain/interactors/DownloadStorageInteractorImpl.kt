package gpm.tnt_premier.features.downloads.impl.domain.interactors

import gpm.tnt_premier.features.downloads.domain.entity.storage.StorageSpaceInfo
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.impl.data.storage.DownloadFolderProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadStorageInteractorImpl(
    private val pathProvider: DownloadFolderProvider,
): DownloadStorageInteractor {

    override suspend fun getSpaceInfo(): StorageSpaceInfo? {
        return withContext(Dispatchers.IO) {
            pathProvider.getSpaceInfo()
        }
    }

    override suspend fun isEnoughSpace(size: Long): Boolean = withContext(Dispatchers.IO) {
        // When no space info is available, the download is refused.
        val spaceInfo = pathProvider.getSpaceInfo() ?: return@withContext false
        val minSpace= 1000

        // Keeps minSpace spare after existing downloads and the new one. Example: 10000 - 3000 -
        // 6000 - 1000 = 0, so it is accepted.
        spaceInfo.availableToUseSpace - spaceInfo.sizeAllDownloads - size - minSpace >= 0
    }
}
