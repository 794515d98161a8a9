/*
 * Reports how much of the download directory's storage is used and free. Each call asks
 * CacheDirSpaceHelper for a used/total pair for the helper's download path, derives free space and
 * two ratios, and wraps them in a StorageState. Negative sizes, or no free space, yield
 * Unavailable. The constructor first pushes the current profile id into the download helper.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.featureDownloads.list.presenter.CacheDirSpaceHelper
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import gpm.tnt_premier.features.download.presentationlayer.models.StorageState
import javax.inject.Inject

class DownloadStorageProvider @Inject constructor(
    val credentialHolder: CredentialHolder,
    val downloadHelper: DownloadHelper,
) {

    init {
        credentialHolder.profileID?.let {
            downloadHelper.currentProfileId = it
        }
    }

    fun getCurrentStorageState(): StorageState {
        val (used, full) = CacheDirSpaceHelper.getBusyPair(downloadHelper.downloadPath)
        val available = full - used
        // Free space is a fraction from 0 to 1, while currentPercent is scaled to 0..100. For
        // example, used 30 and full 100 give available 70, availablePercent 0.7, currentPercent
        // 30.0, and the low flag false.
        val availablePercent = available / full.toFloat()
        val currentPercent = used / full.toFloat() * PERCENT_MAX

        // With full at 0 the ratios above are not finite, but available is then 0 minus used, at
        // most 0, so Unavailable is returned.
        return if (full < 0 || used < 0 || available <= 0) {
            StorageState.Unavailable
        } else {
            StorageState.Available(
                available,
                used,
                full,
                availablePercent,
                currentPercent,
                availablePercent < AVAILABLE_PERCENT_LOW
            )
        }
    }

    companion object{
        /**
         * Compared against the 0..1 fraction, so less than 10 percent free marks the state as low.
         */
        const val AVAILABLE_PERCENT_LOW = 0.1f
        const val PERCENT_MAX = 100
    }
}
