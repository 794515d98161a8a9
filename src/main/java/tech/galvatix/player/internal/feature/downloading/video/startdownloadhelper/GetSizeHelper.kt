/*
 * Reports estimated download sizes in bytes through the listener stored in the DownloadParams
 * passed to requestByteSize, which runs the base class prepare flow. Without a qualityType,
 * onQualitiesFetched sends a size for every available quality. With one, onQualitySelected sends a
 * single-item list for the nearest quality. Zero periods and load errors report null instead.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import android.content.Context
import androidx.media3.datasource.DataSource
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.pub.model.Quality

/**
 * Класс для получения оценочного размера загрузки.
 */
internal class GetSizeHelper(
    context: Context,
    dataSourceFactory: DataSource.Factory
) : BaseDownloadHelper(context, dataSourceFactory) {

    override fun onQualitiesFetched(qualities: List<Quality>) {
        // When a qualityType is set, this returns so that only onQualitySelected answers, which
        // avoids two reports for one request.
        if (downloadParams.qualityType != null) return

        val downloadHelper = downloadHelper ?: return

        val afterLoadQualities = qualities.map {
            QualitySize(it.type, BaseDownloadHelper.estimateDownloadSize(downloadHelper, it))
        }

        downloadParams.listener
            .onDownloadSizeFetched(downloadParams.videoDownloadableContent, afterLoadQualities)
    }

    override fun onQualitySelected(quality: Quality) {
        if (downloadParams.qualityType == null) return

        val afterLoadQualities = mutableListOf<QualitySize>()
        // A null downloadHelper leaves the list empty, so the listener gets an empty list, not
        // null.
        downloadHelper?.let {
            afterLoadQualities.add(
                QualitySize(quality.type, BaseDownloadHelper.estimateDownloadSize(it, quality))
            )
        }

        downloadParams.listener
            .onDownloadSizeFetched(downloadParams.videoDownloadableContent, afterLoadQualities)
    }

    override fun onZeroPeriodsFound() {
        downloadParams.listener.onDownloadSizeFetched(downloadParams.videoDownloadableContent, null)
    }

    /**
     * Also reached for live content, which the base class rejects before preparing.
     */
    override fun onMetaLoadError() {
        downloadParams.listener.onDownloadSizeFetched(downloadParams.videoDownloadableContent, null)
    }

    /**
     * Requests the byte size for the stream we have.
     * Possible results:
     * 1) [qualityType] == null: size of each of the supported qualities
     * 2) [qualityType] != null: single byte size for matching quality
     * 3) else -> null
     */
    fun requestByteSize(downloadParams: DownloadParams) {
        startDownload(downloadParams)
    }
}
