/*
 * Describes the download data source: listing downloadable devices and revoking download rights
 * from one, fetching downloadable contents for a video, download settings, and
 * configuration-change events. The last-quality property comes from the extended provider
 * interface.
 */
package gpm.tnt_premier.features.downloads.renritec.data

import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableContent
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableDevice
import kotlinx.coroutines.flow.Flow

interface PremierDownloadRepository : LastDownloadedVideoQualityProvider {
    val onConfigurationChangedEvent: Flow<Unit>
    suspend fun getDownloadableDevices(): Result<List<DownloadableDevice>>
    /**
     * Reports success as a plain Boolean, unlike the Result-returning lookups.
     */
    suspend fun disallowDeviceDownload(deviceId: String): Boolean
    var allowDownloadOnMobileData: Boolean
    var useLastDownloadQualityForAll: Boolean
    suspend fun getDownloadableContents(videoId: String): Result<List<DownloadableContent>>

}
