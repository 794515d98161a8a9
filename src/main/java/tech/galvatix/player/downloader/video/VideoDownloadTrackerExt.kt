/*
 * Wraps ExoPlayer DownloadService calls that send add, remove and stop-reason intents to
 * VideoDownloadService. It also builds placeholder DownloadInfo values with zero progress for
 * content that has no Download record. The file holds the getState and getStopReason rules that
 * the mapper applies when reporting a Download. The rest covers a URI comparison, a DRM scheme
 * support check and the host-resolution check the mapper uses to single out network failures.
 */
package tech.galvatix.player.downloader.video

import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import java.net.Inet6Address
import java.net.InetAddress
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.video.service.VideoDownloadService
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

/**
 * Send add download intent to VideoDownloadService of exoplayer
 *
 * @see DownloadService.sendAddDownload
 */
internal fun Context.addDownload(downloadRequest: DownloadRequest, stopReason: Int? = null) =
    DownloadService.sendAddDownload(
        this,
        VideoDownloadService::class.java,
        downloadRequest,
        stopReason ?: Download.STOP_REASON_NONE,
        /* foreground = */
        false
    )

/**
 * Send remove download intent to VideoDownloadService of exoplayer
 *
 * @see DownloadService.sendRemoveDownload
 */
internal fun Context.deleteDownload(id: String) {
    // Passing false for foreground means the service is not asked to start as a foreground
    // service; the other senders here do the same.
    DownloadService.sendRemoveDownload(
        this,
        VideoDownloadService::class.java,
        id,
        /* foreground = */
        false
    )
}

/**
 * Send remove all downloads intent to VideoDownloadService of exoplayer
 *
 * @see DownloadService.sendRemoveAllDownloads
 */
internal fun Context.deleteDownloads() {
    DownloadService.sendRemoveAllDownloads(
        this,
        VideoDownloadService::class.java,
        /* foreground = */
        false
    )
}

/**
 * Send set [Download.stopReason] intent to VideoDownloadService of exoplayer
 *
 * @see DownloadService.sendSetStopReason
 */
internal fun Context.stopDownload(id: String, stopReason: Int) {
    DownloadService.sendSetStopReason(
        this,
        VideoDownloadService::class.java,
        id,
        stopReason,
        /* foreground = */
        false
    )
}

/**
 * Placeholder with an empty Uri, zero progress and failure code 3; only the state comes from the
 * caller, and start and update times are both set to the current time.
 */
internal fun UmaInputContent.getDownloadInfo(state: Int) =
    DownloadInfo(Uri.EMPTY, this.id, "", 2, System.currentTimeMillis(), 0,
            bytesDownloaded = 0L, qualityType = Int.MAX_VALUE, updateTime = System.currentTimeMillis(),
            enqueueState = state, percentDownloaded = 0.0f, stopReason = 0, failureReason = 3)

/**
 * Same placeholder shape, but the state is always STATE_FAILED and the failure code is 10.
 */
internal fun DownloadableContent.getDownloadInfoForOnlyDrmAndUmaError() =
    DownloadInfo(Uri.EMPTY, this.id, "", 2, System.currentTimeMillis(), 0,
            bytesDownloaded = 0L, qualityType = Int.MAX_VALUE, updateTime = System.currentTimeMillis(),
            enqueueState = Download.STATE_FAILED, percentDownloaded = 0.0f, stopReason = 0, failureReason = 10)

/**
 * Unlike the other placeholders, it keeps the content's uri and title, and the caller chooses both
 * the state and the failure code.
 */
internal fun DownloadableDrmContent.getDownloadInfo(state: Int, failureReason: Int) =
        DownloadInfo(this.uri, this.id, this.title ?: "", 2, System.currentTimeMillis(), 0,
                bytesDownloaded = 0L, qualityType = Int.MAX_VALUE, updateTime = System.currentTimeMillis(),
                enqueueState = state, percentDownloaded = 0.0f, stopReason = 0, failureReason = failureReason)

/**
 * Two URIs match when they are fully equal or when their scheme, host and path agree, so two URIs
 * that differ only in their query string or fragment count as equal.
 */
internal fun Uri.isEquals(uri: Uri): Boolean =
        this == uri ||
                this.scheme == uri.scheme &&
                this.host == uri.host &&
                this.path == uri.path

internal fun DownloadableDrmContent.isContentSupported(): Boolean {
    // Only the exact lowercase strings widevine and playready map to a scheme UUID; any other
    // value, including null, makes the function return false without asking MediaDrm.
    val uuid: UUID? = when (this.encryptType) {
        "widevine" -> C.WIDEVINE_UUID
        "playready" -> C.PLAYREADY_UUID
        else -> null
    }
    return uuid?.let {
        MediaDrm.isCryptoSchemeSupported(it)
    } ?: false
}

/**
 * A stopped download with stop reason 1 is reported as queued
 */
internal fun getState(download: Download): Int =
    if (download.state == Download.STATE_STOPPED && download.stopReason == 1) Download.STATE_QUEUED else download.state

/**
 * Reports stop reason 4 for connect type 0 when the download is neither stopped nor failed
 */
internal fun getStopReason(stopReason: Int, failureReason: Int, connectType: Int?): Int =
    if (connectType == 0 && stopReason == 0 && failureReason == 0) 4 else stopReason

/**
 * Checks whether the host of [uri] can be resolved as IPv4 or IPv6 address
 */
internal fun isInternetAvailable(uri: Uri): Boolean = runBlocking {
    // runBlocking holds the calling thread until the lookup on the IO dispatcher completes, so
    // callers such as getDownloadInfo wait on DNS.
    withContext(Dispatchers.IO) {
        // A URI without a host counts as unreachable.
        val host = uri.host ?: return@withContext false
        // The second resolver runs only when the first one reports false.
        pingBy(host, InetAddress::getByName) || pingBy(host, Inet6Address::getByName)
    }
}

internal fun pingBy(host: String?, resolver: (String?) -> InetAddress): Boolean =
    try {
        // Any exception from the resolver, such as an unknown host, yields false instead of
        // propagating.
        !resolver(host).equals("")
    } catch (e: Exception) {
        false
    }
