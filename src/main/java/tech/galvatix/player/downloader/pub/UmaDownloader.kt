package tech.galvatix.player.downloader.pub

import android.content.Context
import java.io.File
import androidx.media3.database.DatabaseIOException
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.internal.feature.downloading.UmaDownloaderImpl
import tech.galvatix.player.internal.feature.downloading.getDefaultDownloadFolder

/**
 * Class for downloading videos.
 * Use [UmaDownloader.isDownloaded] to know if the content has already been downloaded
 * Use [UmaDownloader.getDownload] to know if the current content is currently downloading. (queued, started, paused)
 * Use [UmaDownloader.getDownloads] to get all videos currently downloading and video already downloaded
 * Use [UmaDownloader.download] to start download of content
 * Use [UmaDownloader.stop] to pause downloading
 * Use [UmaDownloader.resume] to start paused downloading
 * Use [UmaDownloader.delete] to delete download
 * Use [UmaDownloader.deleteDownloads] to delete all downloads
 * Use [UmaDownloader.requestByteSize] to request data size in bytes for given content.
 */
interface UmaDownloader {

    /**
     * Add [UmaDownloadListener].
     * Listener will receive current Download State until we don't remove listener.
     *
     * @param listenerUma listener of download
     */
    fun addCallback(listenerUma: UmaDownloadListener)

    /**
     * Remove [UmaDownloadListener].
     * Listener will not receive current Download State until we don't add listener.
     *
     * @param listenerUma listener of download
     */
    fun removeCallback(listenerUma: UmaDownloadListener)

    /**
     * Returns list of [DownloadInfo] objects that containing information about
     * all downloads or download errors.
     *
     * @return list of [DownloadInfo] objects
     */
    fun getDownloads(): List<DownloadInfo>

    /**
     * Returns the [DownloadInfo] object for the id.
     *
     * @param id id of content
     * @return the [DownloadInfo] object for the id
     */
    fun getDownload(id: String): DownloadInfo?

    /**
     * Returns the [DownloadInfo] object for the content.
     *
     * @param content content for information
     * @return the [DownloadInfo] object for the content
     */
    fun getDownload(content: DownloadableContent): DownloadInfo?

    /**
     * Indicates whether content was downloaded.
     *
     * @param content content for information
     * @return if content has completed download - true, otherwise false
     */
    fun isDownloaded(content: DownloadableContent): Boolean

    /**
     * @return downloads folder
     */
    fun getDownloadsPath(): String

    /**
     * @param umaDownloadRequest request for downloading
     */
    fun download(umaDownloadRequest: UmaDownloadRequest)

    /**
     * Stop downloading process of [DownloadInfo] for the content
     *
     * @param content content
     */
    fun stop(content: DownloadableContent)

    /**
     * Stop downloading process of [DownloadInfo] by id
     *
     * @param id id for stopping
     */
    fun stop(id: String)

    /**
     * Resume the [DownloadInfo]
     *
     * @param content content for resuming
     */
    fun resume(content: DownloadableContent)

    /**
     * Resume the [DownloadInfo]
     *
     * @param id id for resuming
     */
    fun resume(id: String)

    /**
     * Delete [DownloadInfo] from downloading queue and from disk
     *
     * @param content content for which downloading was stopped
     */
    fun delete(content: DownloadableContent)

    /**
     * Delete [DownloadInfo] from downloading queue and from disk
     *
     * @param id id of download for which downloading was stopped
     */
    fun delete(id: String)

    /**
     * Delete all [DownloadInfo] from downloading queue and disk
     */
    fun deleteDownloads()

    /**
     * Downloading data length for quality type
     *
     * @param content
     * @param qualityType downloaded card quality types
     */
    fun requestByteSize(content: DownloadableContent, qualityType: Int? = null)

    /**
     * field to determine whether downloading is allowed if internet is wan (otherwise downloading is allowed if internet is wifi)
     */
    fun getAllowWan(): Boolean
    fun setAllowWan(value: Boolean)

    /**
     * field to determine whether downloading is allowed by the user, to start the player
     */
    fun getMayDownload(): Boolean
    fun setMayDownload(value: Boolean)

    /**
     * Update data of downloadInfo.
     * @param id for update
     * @param data for update
     */
    @Throws(DatabaseIOException::class)
    fun updateDownloadData(id: String, data: ByteArray?)

    /**
     * Zero doubles as the undefined marker, so a genuinely empty size cannot be told apart from an
     * unknown one by its value alone.
     */
    companion object {
        /**
         * Constant for undefined data size.
         */
        const val UNDEFINED_SIZE: Long = 0
    }

    /**
     * Interface builder for [UmaDownloader].
     */
    class Builder(private val context: Context) {

        /**
         * Null means setAllowWan was never called. build() turns that into false rather than
         * leaving the choice to the implementation.
         */
        private var allowWan: Boolean? = null

        /**
         * Allow or disallow downloading if internet is wan (otherwise downloading is allowed if internet is wifi)
         * @return builder
         */
        fun setAllowWan(value: Boolean): Builder {
            // Calling this again overwrites the previous value, so the last call before build()
            // wins.
            allowWan = value
            // Returns this builder so calls can be chained.
            return this
        }

        /**
         *
         * Build [UmaDownloader].
         *
         * @return instance of [UmaDownloader]
         */
        fun build(): UmaDownloader {
            // Without an explicit setAllowWan(true), downloading over a wan connection is
            // disallowed by default.
            val downloadAllowWan = allowWan ?: false
            // The folder is resolved from the context at build time, not when the builder is
            // created.
            val downloadsFolder: File = context.getDefaultDownloadFolder()
            // Each build() call returns a new object, and the builder keeps no reference to it, so
            // repeated calls give separate instances.
            return UmaDownloaderImpl(
                context,
                downloadsFolder,
                downloadAllowWan
            )
        }
    }
}
