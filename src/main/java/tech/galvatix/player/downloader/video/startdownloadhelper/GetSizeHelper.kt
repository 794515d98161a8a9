package tech.galvatix.player.downloader.video.startdownloadhelper

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.pub.model.Quality

/**
 * Helper to fetch the file sizes of the qualities of a content
 */
internal class GetSizeHelper(
    context: Context,
    dataSourceFactory: DataSource.Factory,
) : BaseDownloadHelper(context, dataSourceFactory) {

    val content: DownloadableContent
        get() = downloadParams.videoDownloadableContent

    val listener: UmaDownloadListener
        get() = downloadParams.listener

    /**
     * Starts fetching the byte size of the content described by [downloadParams].
     */
    fun requestByteSize(downloadParams: DownloadParams) {
        start(downloadParams)
    }

    /**
     * Fetches all the qualities and corresponding file sizes when no quality type is set.
     *
     * @param qualities with every quality a byte size is calculated.
     */
    override fun onQualitiesFetched(qualities: List<Quality>) {
        // This runs only when qualityType is null; onQualitySelected handles the other case, so
        // each request is reported once. If downloadHelper is null, nothing is reported.
        downloadParams.qualityType ?: downloadHelper?.let { mDownloadHelper ->
            val qualitySizes = qualities.map { quality ->
                QualitySize(quality.type, getFileSize(mDownloadHelper, quality))
            }
            listener.onDownloadSizeFetched(content, qualitySizes)
        }
    }

    /**
     * Fetches the quality and the corresponding size when a quality type is set
     *
     * @param quality Contains the selected quality corresponding to the video.
     */
    override fun onQualitySelected(quality: Quality) {
        // With no quality type set, the size is reported from onQualitiesFetched instead.
        downloadParams.qualityType ?: return
        val listSel = arrayListOf<QualitySize>()

        // If downloadHelper is null, the listener receives an empty list, which is different from
        // the null sent on errors.
        val fileSize = downloadHelper?.let { mDownloadHelper ->
            getFileSize(mDownloadHelper, quality)
        }
        fileSize?.let {
            listSel.add(QualitySize(quality.type, it))
        }
        listener.onDownloadSizeFetched(content, listSel)
    }

    /**
     * A null list tells the listener that sizes could not be fetched at all.
     */
    override fun onMetaLoadError() {
        listener.onDownloadSizeFetched(content, null)
    }

    override fun onZeroPeriodsFound() {
        listener.onDownloadSizeFetched(content, null)
    }
}
