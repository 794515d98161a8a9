/*
 * Turns a stored download request for a URI into a playable MediaSource that reads through the
 * cache data source, with a DRM session manager chosen by the caller. The request's data bytes are
 * decoded into DownloadData, and its license fields feed a DownloadableDrmContent. Null is
 * returned when there is no stored request, no decodable data, or when the caller's function
 * returns Unsupported.
 */
package tech.galvatix.player.internal.feature.downloading.video

import android.net.Uri

import androidx.annotation.WorkerThread
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.source.MediaSource

import com.google.gson.Gson

import androidx.media3.datasource.DataSource

import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData
import tech.galvatix.player.internal.feature.playback.UmaDrmSessionManager
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

internal class CacheMediaSourceFetcher(
    private val gson: Gson,
    private val videoDownloadTracker: VideoDownloadTracker,
    private val cacheDataSourceFactory: DataSource.Factory,
) {
    /**
     * Annotated to run off the main thread, where the tracker lookup and the decoding happen.
     */
    @WorkerThread
    fun getMediaSource(
        uri: Uri,
        getDrmSessionManagerFun: (downloadableContent: DownloadableDrmContent?, licenseId: String?) -> UmaDrmSessionManager,
    ): MediaSource? {
        return videoDownloadTracker.getDownloadRequest(uri)?.toMediaSource(uri, getDrmSessionManagerFun)
    }

    private fun DownloadRequest.toMediaSource(
        contentUri: Uri,
        getDrmSessionManagerFun: (downloadableContent: DownloadableDrmContent?, licenseId: String?) -> UmaDrmSessionManager,
    ): MediaSource? {
        val downloadData: DownloadData = data?.let { getDownloadData(it) } ?: return null
        val downloadableContent = downloadData.toDownloadableContent(id, contentUri)
        // The function is called even when the content is null because no license was stored, so
        // the caller decides which manager applies.
        val drmSessionManager = getDrmSessionManagerFun.invoke(downloadableContent, downloadData.license)
        if (drmSessionManager is UmaDrmSessionManager.Unsupported) return null
        return DownloadHelper.createMediaSource(this, cacheDataSourceFactory, drmSessionManager.instance)
    }

    private fun getDownloadData(bytes: ByteArray): DownloadData? =
        bytes.convertToDownloadDataWorkaround(gson)

    private fun DownloadData.toDownloadableContent(id: String, uri: Uri): DownloadableDrmContent? {
        if (license == null) return null
        return object : DownloadableDrmContent {
            /**
             * The title starts as the stored name and cannot be reassigned from outside this
             * object.
             */
            override var title: String? = name
                private set
            override val drmLicenseUrl: String? = licenseUrl
            /**
             * A missing encryptType becomes an empty string, because the interface field is
             * non-null.
             */
            override val encryptType: String = this@toDownloadableContent.encryptType.orEmpty()
            override val requestHeaders: Map<String, String>? = this@toDownloadableContent.requestHeaders
            override val id: String = id
            override val uri: Uri = uri
        }
    }
}
