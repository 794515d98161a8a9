/*
 * Declares the download manager contract (downloaded content as a StateFlow, an offline
 * DataSource.Factory, per-video pause, resume, delete and license calls, and device management)
 * and keeps one process-wide instance in its companion. initialize must run before getInstance; it
 * picks either the stub or the real implementation built by the factory function of the same name.
 */
package gpm.tnt_premier.features.downloads.renritec

import androidx.media3.datasource.DataSource
import gpm.tnt_premier.features.downloads.renritec.data.LastDownloadedVideoQualityProvider
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableDevice
import gpm.tnt_premier.features.downloads.renritec.domain.model.StartDownloadException
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PremierVideoDownloadManager : LastDownloadedVideoQualityProvider {

    val allDownloadedContent: StateFlow<List<PremierDownloadedVideo>>

    val offlineDataSourceFactory: DataSource.Factory

    val onConfigurationChangedEvent: Flow<Unit>

    var allowDownloadOnMobileData: Boolean

    var useLastDownloadQuality: Boolean

    fun isNetworkAvailable(): Boolean

    fun getDownloadedContent(videoId: String): PremierDownloadedVideo?

    fun cancelAllDownloads()

    fun updateDownloadMetadata(videoId: String, metadata: PremierDownloadedVideoMetadata)

    fun pauseDownload(videoId: String)

    fun resumeDownload(videoId: String)

    fun resumeFailedDownload(videoId: String)

    fun deleteDownload(videoId: String, forAllProfiles: Boolean = false)

    fun deleteAllVideos(forAllProfiles: Boolean = false)

    suspend fun updateOfflineLicense(videoId: String): Boolean

    suspend fun getActiveDownloadableDevices(): Result<List<DownloadableDevice>>

    suspend fun removeDownloadableDevice(deviceId: String): Boolean

    @Throws(StartDownloadException::class)
    suspend fun startDownload(film: Film, filmVideo: FilmVideo, screen: String)

    @Throws(StartDownloadException::class)
    suspend fun reloadDownload(videoId: String, screen: String)

    companion object {
        // Null until initialize runs; a later initialize call replaces it with a newly built
        // manager.
        private var instance: PremierVideoDownloadManager? = null

        fun getInstance(): PremierVideoDownloadManager {
            // error() throws IllegalStateException, so any call made before initialize fails
            // instead of returning null.
            return instance ?: error("PremierVideoDownloadManager not initialize")
        }

        fun initialize(isNeedStubImplementation: Boolean) {
            instance = if (isNeedStubImplementation) {
                PremierVideoDownloadManagerStub()
            } else {
                // Calls the top-level factory function of the same name with all defaults, so its
                // dependencies come from Injector and PlayerDownloadService is initialized as a
                // side effect.
                PremierVideoDownloadManager()
            }
        }
    }
}
