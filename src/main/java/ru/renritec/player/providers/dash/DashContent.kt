package ru.renritec.player.providers.dash

import androidx.annotation.OptIn
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.DownloadRequest
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentPluginIdentifier
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentSource

/**
 * Контент для дэш потоков.
 * @param title заголовок для медиа системы
 * @param subtitle подзаголовок для медиа системы
 * @param artworkUrl ссылка на бэкграунд для медиа системы
 * @param description описание для медиа системы
 * @param artist автор медиа для медиа системы
 * @param dashUrl ссылка на дэш манифест
 * @param offlineRequest запрос на скачивание дэш манифеста, с заданным или уже скачанным контентом
 * @param drmConfiguration настройка drm
 */
@Parcelize
data class DashContent(
    val title: String? = null,
    val subtitle: String? = null,
    val artworkUrl: String? = null,
    val description: String? = null,
    val artist: String? = null,
    val dashUrl: String,
    val offlineRequest: DownloadRequest? = null,
    @IgnoredOnParcel
    val drmConfiguration: MediaItem.DrmConfiguration? = null
) : MediaSessionPlayerContentSource, MediaSessionPlayerContentPluginIdentifier {

    private val contentProviderPlugin = DashPlayerContentProviderPlugin

    override val pluginId: String
        get() = contentProviderPlugin.pluginId

    @OptIn(UnstableApi::class)
    override fun asMediaItem(): MediaItem {
        // A blank URL fails fast with IllegalStateException before anything is built.
        if (dashUrl.isBlank()) {
            throw IllegalStateException("Dash url must not be empty")
        }
        val mediaMetadata = MediaMetadata.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setArtworkUri(artworkUrl?.toUri())
            .setDescription(description)
            .setArtist(artist)
            .build()
        // The stream URI is set first so that an offline request below can override it.
        val mediaItemBuilder = MediaItem.Builder()
            .setUri(dashUrl.toUri())
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setMediaMetadata(mediaMetadata)
        // When there is a download, its URI, id, MIME type, stream keys and cache key replace the
        // stream values, so playback reads the downloaded tracks.
        if (offlineRequest != null) {
            mediaItemBuilder
                .setUri(offlineRequest.uri)
                .setMediaId(offlineRequest.id)
                .setMimeType(offlineRequest.mimeType)
                .setStreamKeys(offlineRequest.streamKeys)
                .setCustomCacheKey(offlineRequest.customCacheKey)
        }
        // Keeps the caller's DRM settings but takes the key set id from the download, so the
        // stored offline license is used.
        val drmConfiguration = this.drmConfiguration?.let { conf ->
            offlineRequest
                ?.let { conf.buildUpon().setKeySetId(it.keySetId).build() }
                ?: conf
        }
        // drmConfiguration is ignored on parcelling. After a trip through a Parcel it is null, and
        // no DRM is set.
        drmConfiguration?.let { mediaItemBuilder.setDrmConfiguration(it) }
        return mediaItemBuilder
            .build()
    }
}
