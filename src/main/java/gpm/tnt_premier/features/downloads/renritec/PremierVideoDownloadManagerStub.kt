/*
 * A do-nothing PremierVideoDownloadManager: each query reports no content, no network, false or a
 * failed Result, and each command returns at once with no effect. The only state is the private
 * downloaded-content flow, which nothing here ever updates.
 */
package gpm.tnt_premier.features.downloads.renritec

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableDevice
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import one.premier.base.player.quality.VideoQuality

internal class PremierVideoDownloadManagerStub() : PremierVideoDownloadManager {

    /**
     * The getter hands out the private MutableStateFlow typed as a read-only StateFlow, so
     * collectors cannot emit into it; they always see the initial empty list.
     */
    override val allDownloadedContent: StateFlow<List<PremierDownloadedVideo>>
        get() = downloadedContent


    private val downloadedContent: MutableStateFlow<List<PremierDownloadedVideo>> = MutableStateFlow(value = emptyList())


    override fun getDownloadedContent(videoId: String): PremierDownloadedVideo? = null

    override suspend fun startDownload(film: Film, filmVideo: FilmVideo, screen: String) {}

    override fun pauseDownload(videoId: String) {}

    override fun resumeDownload(videoId: String) {}

    override fun resumeFailedDownload(videoId: String) {}

    override suspend fun reloadDownload(videoId: String, screen: String) {}

    override fun cancelAllDownloads() {}

    override fun deleteDownload(videoId: String, forAllProfiles: Boolean) {}

    override fun deleteAllVideos(forAllProfiles: Boolean) {}

    override fun updateDownloadMetadata(videoId: String, metadata: PremierDownloadedVideoMetadata) {}

    override fun isNetworkAvailable(): Boolean = false

    /**
     * Gives a failed Result rather than an empty success, so callers take their error branch
     * instead of showing an empty device list.
     */
    override suspend fun getActiveDownloadableDevices(): Result<List<DownloadableDevice>> = Result.failure(IllegalStateException("Stub"))

    /**
     * A plain backing field: an assigned value is kept and read back, but nothing in this class
     * acts on it.
     */
    override var useLastDownloadQuality: Boolean = false

    /**
     * emptyFlow completes at once without emitting, so collectors never get a configuration-change
     * event.
     */
    override val onConfigurationChangedEvent: Flow<Unit>
        get() = emptyFlow()

    override suspend fun updateOfflineLicense(videoId: String): Boolean = false

    override suspend fun removeDownloadableDevice(deviceId: String): Boolean = false

    override var allowDownloadOnMobileData: Boolean = false


    /**
     * Each read builds a new DefaultHttpDataSource.Factory, whose sources fetch over HTTP instead
     * of reading local downloads.
     */
    override val offlineDataSourceFactory: DataSource.Factory
        get() = DefaultHttpDataSource.Factory()

    /**
     * The setter discards its argument, so a read after setting any quality still gives P1080.
     */
    override var lastDownloadQuality: VideoQuality
        get() = VideoQuality.P1080
        set(quality) {}

}
