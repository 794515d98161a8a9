package ru.renritec.player.offline.core

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.DownloadHelper

/**
 * Класс, который отвечает за запрос оффлайн лицензии на скачивание видео
 */
interface OfflineLicenseFetcher {

    /**
     * Both durations default to -1 when the fetcher supplies none.
     * updatedPlayerDownloadContentData is only set alongside isAffectsPlayerDownloadData.
     */
    class OfflineLicense(
        /** DRM данные от сервера. */
        val licenseKeySetId: ByteArray?,
        /** Оставшееся время действия текущей лицензии в секундах. */
        val licenseDurationRemainingSec: Long = -1,
        val playbackDurationRemainingSec: Long = -1,
        val isAffectsPlayerDownloadData: Boolean = false,
        val updatedPlayerDownloadContentData: ByteArray? = null
    )

    /**
     * @param drmConfiguration  информация об используемом DRM из манифеста видео;
     *   используется для получения типа DRM и того, что DRM находится в манифесте
     * @param dataSourceFactory класс, который отвечает за запросы в сеть
     * @return [OfflineLicense] лицензия либо null
     */
    @Throws(
        PlayerDownloadException.DrmUnknownException::class,
        PlayerDownloadException.DrmSessionException::class,
        PlayerDownloadException.DrmLicenseFromServerUnsupportedException::class
    )
    /**
     * Suspends while the license is requested; failures arrive as the listed
     * PlayerDownloadException types, and null means no license was obtained.
     */
    suspend fun fetch(
        data: ByteArray?,
        videoId: String,
        additionalData: Any?,
        downloadHelper: DownloadHelper,
        drmConfiguration: MediaItem.DrmConfiguration?,
        dataSourceFactory: DataSource.Factory,
    ): OfflineLicense?
}
