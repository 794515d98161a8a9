/*
 * Turns the download directory's space figures into a StorageState for the UI. The
 * DownloaderProvider is injected lazily and supplies the download path.
 * CacheDirSpaceHelper.getBusyPair measures that path, and the free bytes, percentages and
 * low-space flag are derived from the pair it returns.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.features.downloads.businesslayer.helpers.CacheDirSpaceHelper
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider
import gpm.tnt_premier.features.downloads.uma.presentation.models.StorageState
import one.premier.base.injector.Injector

internal class DownloadStorageProvider {

    /**
     * Injection is deferred until the first getCurrentStorageState call.
     */
    private val downloaderProvider: DownloaderProvider by lazy {
        Injector.inject(null, DownloaderProvider::class.java)
    }

    fun getCurrentStorageState(animateProgress: Boolean): StorageState {
        // The pair's first value is used as the bytes taken by the app and its second as the
        // total. For example, taken 200 and total 1000 give free 800, progressFree 0.8 and
        // progressBusy 20.0, so the free value is a 0..1 fraction while the busy value is scaled
        // to 0..100.
        val (takeSpace, freeSpace) = CacheDirSpaceHelper.getBusyPair(cacheDirPath = downloaderProvider.getDownloadPath())
        val appTakenSpaceCount = takeSpace
        val allSpaceCount = freeSpace
        val freeSpaceCount = (allSpaceCount - appTakenSpaceCount)
        val progressFree = freeSpaceCount / allSpaceCount.toFloat()
        val progressBusy = (appTakenSpaceCount / allSpaceCount.toFloat()) * 100
        // Space counts as critical below 10% free, for example when 950 of 1000 bytes are taken.
        val isLowSpace = progressFree < LOW_SPACE_FREE_PROGRESS_THRESHOLD

        // A negative figure or no free space gives Unavailable. This includes a total of 0, so the
        // NaN ratios from dividing by zero are never returned.
        return if (allSpaceCount < 0 || appTakenSpaceCount < 0 || freeSpaceCount <= 0) {
            StorageState.Unavailable
        } else {
            StorageState.Available(
                freeSpaceBytes = freeSpaceCount,
                occupiedSpaceBytes = appTakenSpaceCount,
                totalSpaceBytes = allSpaceCount,
                freeSpacePercentage = progressFree,
                occupiedSpacePercentage = progressBusy,
                isCritical = isLowSpace,
                animateProgress = animateProgress,
            )
        }
    }

    companion object {
        private const val LOW_SPACE_FREE_PROGRESS_THRESHOLD = 0.1f
    }
}
