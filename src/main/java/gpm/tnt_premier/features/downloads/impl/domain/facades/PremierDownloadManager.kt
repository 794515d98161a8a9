/*
 * Wraps a player download manager that is fetched from a provider on each access, turning plain
 * video id strings into video download keys. Pause, resume, remove and cancel calls launch
 * coroutines in the shared manager scope and return before that work runs. Adding a media item
 * runs in the scope's context, and the caller suspends until the start call returns. Lookups, the
 * list flow and data updates call the provider synchronously on the caller's thread. License
 * renewal reports success as a boolean and still lets cancellation through.
 */
package gpm.tnt_premier.features.downloads.impl.domain.facades

import androidx.media3.common.MediaItem

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadManagerProvider
import gpm.tnt_premier.features.downloads.impl.domain.utils.logMethodCall

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.core.PlayerDownloadManager

class PremierDownloadManager(
    private val managerScope: CoroutineScope,
    private val renritecDownloadManagerProvider: RenritecDownloadManagerProvider
) {

    /**
     * Resolved through the provider on every read, so nothing is cached in this class.
     */
    internal val downloadManager: PlayerDownloadManager
        get() = renritecDownloadManagerProvider.get()

    suspend fun addMediaItemToDownloadManager(
        videoId: String,
        mediaItem: MediaItem,
        additionalData: PremierDownloadContentMetadata,
    ) {
        // The start runs with the manager scope's context, such as its dispatcher, but the caller
        // still waits for it to finish.
        withContext(managerScope.coroutineContext) {
            // No byte data is passed at start; updateDownloadData can attach it later under the
            // same key.
            downloadManager.startDownloadVideo(
                key = videoId.toDownloadKey(),
                mediaItem = mediaItem,
                data = null,
                forceLoad = true,
                additionalData = additionalData
            )
        }
    }

    fun cancelAllDownloads() {
        logMethodCall("cancelAllDownloads")
        // Returns at once; any failure inside surfaces in the scope, not to this caller.
        managerScope.launch {
            downloadManager.removeAllDownloads()
        }
    }


    /**
     * Uses the same key conversion as adding, so the id must match the one the download was
     * started with.
     */
    fun getDownloadContent(videoId: String): PlayerDownloadContent? =
        renritecDownloadManagerProvider.get().getDownloadContent(videoId.toDownloadKey())


    /**
     * Returns the provider's live StateFlow, so collectors keep seeing later list changes.
     */
    fun getDownloadContentListFlow(): StateFlow<List<PlayerDownloadContent>> =
        renritecDownloadManagerProvider.get().downloadContentList


    suspend fun updateDownloadOfflineLicense(videoId: String, drmConfiguration: MediaItem.DrmConfiguration): Boolean {
        logMethodCall("updateDownloadOfflineLicense", videoId)
        // Cancellation is propagated, any other failure reports false
        return try {
            renritecDownloadManagerProvider
                .get()
                .updateOfflineLicense(
                    key = videoId.toDownloadKey(),
                    drmConfiguration = drmConfiguration
                )
            // The Result wrapper exists only to produce the boolean; for example, any
            // non-cancellation exception from the renewal yields false.
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }.isSuccess
    }


    fun pauseAllDownloads() {
        logMethodCall("stopAllDownloads")
        managerScope.launch {
            downloadManager.pauseAllDownloads()
        }
    }

    fun pauseDownload(videoId: String) {
        logMethodCall("pauseDownload", videoId)
        managerScope.launch {
            downloadManager.pauseDownload(videoId.toDownloadKey())
        }
    }

    fun removeDownload(videoId: String) {
        logMethodCall("removeDownload")

        managerScope.launch {
            downloadManager.removeDownload(videoId.toDownloadKey())
        }
    }

    fun resumeAllDownloads() {
        logMethodCall("resumeAllDownloads")

        managerScope.launch {
            downloadManager.resumeAllDownloads()
        }
    }

    /**
     * inForeground is passed straight through and defaults to false.
     */
    fun resumeDownload(videoId: String, inForeground: Boolean = false) {
        logMethodCall("resumeDownload", videoId)
        managerScope.launch {
            downloadManager.resumeDownload(
                videoId.toDownloadKey(),
                inForeground
            )
        }
    }


    fun resumeFailedDownload(videoId: String) {
        logMethodCall("resumeFailedDownload", videoId)

        managerScope.launch {
            downloadManager.resumeFailedDownload(videoId.toDownloadKey())
        }
    }


    /**
     * Runs synchronously, and null data is forwarded unchanged under the converted key.
     */
    fun updateDownloadData(videoId: String, data: ByteArray?) {
        val downloadKey = videoId.toDownloadKey()
        renritecDownloadManagerProvider.get().updateDownloadData(downloadKey, data)
    }

    companion object {
        @Deprecated("")
        const val RETRY_COUNT = 2
    }
}

/**
 * The id is wrapped unchanged, for example "abc" becomes DownloadKey.Video("abc").
 */
internal fun String.toDownloadKey(): PlayerDownloadManager.DownloadKey.Video =
    PlayerDownloadManager.DownloadKey.Video(this)
