/*
 * Builds a playable MediaSource for a video that was downloaded earlier, using its stored download
 * request. getMediaSource finds the request by URI and parses its data bytes as JSON into
 * DownloadData. When a license is present, it wraps that data as DownloadableDrmContent for the
 * caller's function, which returns a DrmSessionManager. ExoPlayer's DownloadHelper then builds the
 * source over the cache data source factory. Null is returned when there is no request for the URI
 * or the request has no data.
 */
package tech.galvatix.player.downloader.video

import android.net.Uri
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import java.nio.charset.Charset
import tech.galvatix.player.downloader.video.model.DownloadData
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

/**
 * Класс, который определяет как именно получить [MediaSource], основываясь на загруженном видео.
 */
internal class CacheMediaSourceFetcher(
    private val gson: Gson,
    private val videoDownloadTracker: VideoDownloadTracker,
    private val cacheDataSourceFactory: DataSource.Factory
) {

    fun getMediaSource(
        uri: Uri,
        getDrmSessionManagerFun: (DownloadableDrmContent?, String?) -> DrmSessionManager?
    ): MediaSource? {
        // No request is tracked for this URI, so there is nothing to play from the cache.
        val downloadRequest = videoDownloadTracker.getDownloadRequest(uri) ?: return null
        // Malformed JSON makes Gson throw here, and the exception is not caught.
        val downloadData = downloadRequest.data?.let(this::getDownloadData) ?: return null
        val id = downloadRequest.id
        val licenseUrl = downloadData.license
        // The function gets null content when there is no license, and it may return a null
        // manager. Both cases still reach createMediaSource.
        val drmSessionManager = getDrmSessionManagerFun.invoke(downloadData.toDownloadableContent(id, uri), licenseUrl)
        return DownloadHelper.createMediaSource(downloadRequest, cacheDataSourceFactory, drmSessionManager)
    }

    /**
     * Decodes with the platform's default charset, which is UTF-8 on Android.
     */
    private fun getDownloadData(data: ByteArray): DownloadData =
        gson.fromJson(String(data, Charset.defaultCharset()), DownloadData::class.java)

    // DRM content is only built when the download has a license
    private fun DownloadData.toDownloadableContent(id: String, uri: Uri): DownloadableDrmContent? =
        if (license == null) null else getDownloadableDrmContent(id, uri)

    /**
     * The values are read once when the object is created. A missing encryptType falls back to an
     * empty string. licenseUrl becomes drmLicenseUrl, separate from the license field checked
     * above.
     */
    private fun DownloadData.getDownloadableDrmContent(contentId: String, contentUri: Uri): DownloadableDrmContent {
        val downloadData = this
        return object : DownloadableDrmContent {
            override val id: String = contentId
            override val uri: Uri = contentUri
            override var title: String? = downloadData.name
            override val drmLicenseUrl: String? = downloadData.licenseUrl
            override val encryptType: String = downloadData.encryptType ?: ""
            override val requestHeaders: Map<String, String>? = downloadData.requestHeaders
        }
    }
}
