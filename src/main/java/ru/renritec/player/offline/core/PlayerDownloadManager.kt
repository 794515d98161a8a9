/*
 * Declares the public contract for downloading media items for offline playback, keyed by
 * DownloadKey. Callers start a download through one of the startDownloadVideo overloads, then
 * pause, resume, remove or query it by the same key. The current state of every download is
 * exposed as a StateFlow list, and finished downloads, whether successful or failed, arrive
 * separately as TerminalDownloadEvent values. Most control methods take an inForeground flag that
 * defaults to false.
 */
package ru.renritec.player.offline.core

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.RenderersFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Opt-in is required because signatures here use Media3 types marked as unstable API, such as
 * RenderersFactory.
 */
@OptIn(markerClass = [UnstableApi::class])
public interface PlayerDownloadManager {
    /**
     * Being a StateFlow, it always holds a current list that new collectors receive immediately.
     */
    public val downloadContentList: StateFlow<List<PlayerDownloadContent>>

    /**
     * Поток с данными о закончившихся загрузках: успешно завершившихся и закончившихся с ошибкой
     */
    public val terminalDownloadEvent: Flow<TerminalDownloadEvent>

    /**
     * Запускаем загрузку видео
     */
    @Throws(PlayerDownloadException::class)
    public suspend fun startDownloadVideo(
        key: DownloadKey,
        mediaItem: MediaItem,
        data: ByteArray?,
        additionalData: Any?,
        forceLoad: Boolean,
        inForeground: Boolean,
        hlsAudioBitrate: Int,
        renderersFactory: RenderersFactory?,
    )

    /**
     * Запускаем загрузку видео
     */
    @Throws(PlayerDownloadException::class)
    public suspend fun startDownloadVideo(
        key: DownloadKey,
        mediaItem: MediaItem,
        data: ByteArray?,
        additionalData: Any?,
        forceLoad: Boolean = false,
        inForeground: Boolean = false,
    )

    /**
     * Same as the longer overloads but without additionalData.
     */
    @Throws(PlayerDownloadException::class)
    public suspend fun startDownloadVideo(
        key: DownloadKey,
        mediaItem: MediaItem,
        data: ByteArray?,
        forceLoad: Boolean = false,
        inForeground: Boolean = false,
    )

    /**
     * Shortest overload, taking neither data nor additionalData.
     */
    @Throws(PlayerDownloadException::class)
    public suspend fun startDownloadVideo(
        key: DownloadKey,
        mediaItem: MediaItem,
        forceLoad: Boolean = false,
        inForeground: Boolean = false,
    )

    public fun pauseDownload(key: DownloadKey, inForeground: Boolean = false)

    public fun pauseAllDownloads(inForeground: Boolean = false)

    public fun resumeDownload(key: DownloadKey, inForeground: Boolean = false)

    public fun resumeFailedDownload(key: DownloadKey, inForeground: Boolean = false)

    public fun removeDownload(key: DownloadKey, inForeground: Boolean = false)

    public fun resumeAllDownloads(inForeground: Boolean = false)

    public fun getDownloadContent(key: DownloadKey): PlayerDownloadContent?

    public fun hasDownload(key: DownloadKey): Boolean

    public fun updateDownloadData(key: DownloadKey, data: ByteArray?)

    /**
     * Updates the offline DRM license of a download.
     */
    @Throws(
        PlayerDownloadException.DrmUnknownException::class,
        PlayerDownloadException.DrmSessionException::class,
        PlayerDownloadException.DrmLicenseFromServerUnsupportedException::class,
    )
    /**
     * additionalData has a default but the following drmConfiguration does not, so a caller
     * omitting additionalData must pass drmConfiguration by name.
     */
    public suspend fun updateOfflineLicense(
        key: DownloadKey,
        additionalData: Any? = null,
        drmConfiguration: MediaItem.DrmConfiguration?
    )

    /**
     * Removes all downloads
     */
    public fun removeAllDownloads(inForeground: Boolean = false)

    /**
     * Sealed, so a when over a DownloadKey is exhaustive with Video and Playlist.
     */
    public sealed class DownloadKey {
        public abstract val videoId: String

        public data class Video(
            override val videoId: String,
        ) : DownloadKey()

        public data class Playlist(
            override val videoId: String,
            val playlistId: String?
        ) : DownloadKey()

        // Video yields the bare videoId, e.g. "a", while Playlist yields the data class toString,
        // e.g. "Playlist(videoId=a, playlistId=p)". Renaming or reordering Playlist properties
        // therefore changes this value.
        internal val keyValue: String
            get() = when (this) {
                is Video -> this.videoId
                is Playlist -> this.toString()
            }
    }

    /**
     * Sealed, so consumers can branch exhaustively on Completed and Failed.
     */
    public sealed interface TerminalDownloadEvent {

        public val videoId: String
        public val playlistId: String?

        public data class Completed(
            override val videoId: String,
            override val playlistId: String?
        ) : TerminalDownloadEvent

        /**
         * exception is nullable, so a failure may arrive without a cause.
         */
        public data class Failed(
            override val videoId: String,
            override val playlistId: String?,
            val exception: Exception?
        ) : TerminalDownloadEvent
    }
}
