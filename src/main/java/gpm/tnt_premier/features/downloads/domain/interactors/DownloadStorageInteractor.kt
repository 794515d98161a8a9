/*
 * Suspending queries about download storage space, including whether a requested size fits.
 */
package gpm.tnt_premier.features.downloads.domain.interactors

import gpm.tnt_premier.features.downloads.domain.entity.storage.StorageSpaceInfo

interface DownloadStorageInteractor {
    suspend fun getSpaceInfo(): StorageSpaceInfo
    suspend fun isEnoughSpace(size: Long): Boolean
}
