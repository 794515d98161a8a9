/*
 * Declares the contract of the downloads feature. Two flows publish the download list and single
 * status changes, three interactors cover settings, quality and storage, and a data source factory
 * serves offline playback. Every operation has a default body that returns null, false, Unit or an
 * empty success, so an implementation overrides only what it supports. Pause and resume calls are
 * marked for the main thread, while start, reload, license and device calls suspend.
 */
package gpm.tnt_premier.features.downloads

import androidx.annotation.MainThread
import androidx.media3.datasource.DataSource
import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItem
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContent
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadVideoQualityInteractor
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface DownloadFeature {
    /**
     * Статус загрузки
     */
    val downloadItemsListFlow: StateFlow<List<DownloadItem>>
    /**
     * Elements may be null, so collectors must handle a null item as well as real updates.
     */
    val downloadItemsStatusUpdateFlow: Flow<DownloadItem?>
    val downloadSettingsManager: DownloadSettingsInteractor
    val downloadVideoQualityManager: DownloadVideoQualityInteractor
    val downloadStorageInteractor: DownloadStorageInteractor

    val offlineDataSourceFactory: DataSource.Factory

    /**
     * Получает информацию о конкретной загрузке
     */
    fun getDownloadItem(videoId: String): DownloadItem? = null

    /**
     * Проверка доступности контента для воспроизведения оффлайн
     */
    fun isDownloadAvailable(videoId: String): Boolean = false

    /**
     * Получение информации об оффлайн контенте
     */
    fun getDownloadedContent(videoId: String): PremierDownloadContent? = null

    /**
     * Начинает загрузку видео
     */
    @Throws(StartDownloadException::class)
    suspend fun startDownload(
        film: Film,
        filmVideo: FilmVideo,
    ) = Unit

    /**
     * Поставить загрузку на паузу
     */
    @MainThread
    fun pauseDownload(videoId: String) = Unit

    /**
     * Возобновить приостановленную загрузку
     */
    @MainThread
    fun resumeDownload(videoId: String) = Unit

    /**
     * Like the single pause, this must be called on the main thread and does nothing unless
     * overridden.
     */
    @MainThread
    fun pauseAllDownloads() = Unit

    @MainThread
    fun resumeAllDownloads() = Unit

    /**
     * Возобновить загрузку после ошибки или полной остановки
     */
    @MainThread
    fun resumeFailedDownload(videoId: String) = Unit

    /**
     * Загрузить контент заново
     */
    @Throws(StartDownloadException::class)
    suspend fun reloadDownload(videoId: String) = Unit

    /**
     * Обновить статус загрузок
     */
    fun refreshDownloads() = Unit

    /**
     * Does nothing by default.
     */
    fun cancelAllDownloads() = Unit

    /**
     * forAllProfiles defaults to false.
     */
    fun deleteDownloadedVideo(
        videoId: String,
        forAllProfiles: Boolean = false
    ) = Unit

    fun deleteAllDownloadedVideos(
        forAllProfiles: Boolean = false
    ) = Unit

    /**
     * Returns false by default, so a caller cannot tell a missing implementation from a failed
     * update.
     */
    suspend fun updateDownloadOfflineLicense(videoId: String): Boolean = false

    /**
     * By default this is a successful empty list, so callers see no devices rather than an error.
     */
    suspend fun getDownloadDevices(): Result<List<DownloadDeviceItem>> = Result.success(emptyList())

    /**
     * Returns false by default.
     */
    suspend fun removeDownloadDevice(deviceId: String): Boolean = false
}
