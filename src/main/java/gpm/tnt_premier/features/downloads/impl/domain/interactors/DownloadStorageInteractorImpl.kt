/*
 * Reports disk space for the downloads folder by querying StatFs on the IO dispatcher, and decides
 * whether a given size fits by delegating to StorageSpaceInfo. Any exception while reading the
 * stats yields zeroed info instead of propagating.
 */
package gpm.tnt_premier.features.downloads.impl.domain.interactors

import android.os.StatFs
import gpm.tnt_premier.features.downloads.domain.entity.storage.StorageSpaceInfo
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.impl.data.storage.DownloadFolderProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadStorageInteractorImpl(
    private val pathProvider: DownloadFolderProvider,
): DownloadStorageInteractor {

    override suspend fun getSpaceInfo(): StorageSpaceInfo {
        return withContext(Dispatchers.IO) {
            try {
                val stat = StatFs(pathProvider.downloadsPath)
                // Sizes are block counts times block size in bytes; used is total minus available.
                val available = stat.availableBlocksLong * stat.blockSizeLong
                val total = stat.blockCountLong * stat.blockSizeLong
                // The arguments are total, available, then used. For example, 1000 blocks of 4096
                // bytes with 250 blocks free gives 4096000, 1024000 and 3072000.
                StorageSpaceInfo(total, available, total - available)
            } catch (_: Exception) {
                // An unreadable path reports zero total and zero available, so the isEnoughSpace
                // result then rests on how StorageSpaceInfo treats zero.
                StorageSpaceInfo(0, 0, 0)
            }
        }
    }

    /**
     * Each call queries the file system again, with no cached result.
     */
    override suspend fun isEnoughSpace(size: Long): Boolean = getSpaceInfo().isEnoughSpace(size)
}
