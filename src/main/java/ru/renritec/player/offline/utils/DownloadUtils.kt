/*
 * Extensions on Media3's Download objects. They rebuild a download with a new request payload or
 * license, decode the request id through DownloadWrapper into video and playlist ids, map those
 * ids to a manager key, and wrap a download for the player using the service's shared manager.
 */
package ru.renritec.player.offline.utils

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.DownloadRequest
import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.core.DownloadWrapper
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.core.PlayerDownloadManager

@OptIn(UnstableApi::class)
fun Download.copy(
    data: ByteArray? = request.data,
    keySetId: ByteArray? = request.keySetId
): Download {
    // A new request is built with the same id, URI, MIME type, stream keys and cache key, and only
    // data and keySetId may differ. Progress is carried over into a fresh DownloadProgress.
    val downloadRequest = DownloadRequest.Builder(request.id, request.uri)
        .setMimeType(request.mimeType)
        .setKeySetId(keySetId)
        .setStreamKeys(request.streamKeys)
        .setCustomCacheKey(request.customCacheKey)
        .setData(data)
        .build()

    val downloadProgress = DownloadProgress()
    downloadProgress.bytesDownloaded = bytesDownloaded
    downloadProgress.percentDownloaded = percentDownloaded

    return Download(
        downloadRequest,
        state,
        startTimeMs,
        updateTimeMs,
        contentLength,
        stopReason,
        failureReason,
        downloadProgress
    )
}

@OptIn(UnstableApi::class)
val Download.downloadKey: PlayerDownloadManager.DownloadKey
    get() {
        // Reading into a local allows the smart cast, since playlistId is recomputed on each
        // access.
        val playlistId = this.playlistId
        return if (playlistId != null) {
            PlayerDownloadManager.DownloadKey.Playlist(videoId, playlistId)
        } else {
            PlayerDownloadManager.DownloadKey.Video(videoId)
        }
    }

// TODO: переименовать, добавить doc или pure id
@Suppress("unused")
@OptIn(UnstableApi::class)
val Download.id: String
    get() = request.id

@OptIn(UnstableApi::class)
val Download.playlistId: String?
    get() = runCatching {
        // A request id that DownloadWrapper cannot parse yields a null playlistId, which makes
        // downloadKey a Video key.
        DownloadWrapper.fromByteArray(request.id.toByteArray()).playlistId
    }.getOrNull()

@OptIn(UnstableApi::class)
val Download.videoId: String
    get() = runCatching {
        // If parsing fails, the raw request id serves as the video id.
        DownloadWrapper.fromByteArray(request.id.toByteArray()).videoId
    }.getOrElse {
        request.id
    }

@OptIn(UnstableApi::class)
fun Download.toPlayerDownloadContent(): PlayerDownloadContent {
    // The manager comes from PlayerDownloadService's shared instance, not from the caller.
    return PlayerDownloadContent(
        download = this,
        downloadManager = PlayerDownloadService.exoDownloadManagerInstance,
    )
}
