/*
 * Describes one HLS stream with optional display metadata and builds a Media3 MediaItem from it
 * for playback. It is parcelable so it can be passed between components, and it reports the
 * pluginId of HlsPlayerContentProviderPlugin as its own.
 */
package ru.renritec.providers.hls

import android.net.Uri
import android.os.Parcelable
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentPluginIdentifier
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentSource

@Parcelize
data class HlsContent(
    val title: String? = null,
    val subtitle: String? = null,
    val artworkUrl: String? = null,
    val description: String? = null,
    val artist: String? = null,
    val hlsUrl: String,
) : MediaSessionPlayerContentSource, MediaSessionPlayerContentPluginIdentifier, Parcelable {
    /**
     * Excluded from the parcel; the initializer assigns the same singleton object on every
     * construction, including after unparceling.
     */
    @IgnoredOnParcel
    private val plugin = HlsPlayerContentProviderPlugin

    override val pluginId: String
        get() = plugin.pluginId

    override fun asMediaItem(): MediaItem {
        // A blank URL fails here with IllegalStateException before any MediaItem is built.
        check(hlsUrl.isNotBlank()) { "Hls url must not be empty" }
        val commonMetaData = MediaMetadata.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setArtworkUri(artworkUrl?.let { Uri.parse(it) })
            .setDescription(description)
            .setArtist(artist)
            .build()

        // The M3U8 MIME type is set explicitly, so the item is marked as HLS whatever the URL
        // looks like.
        val mediaItem = MediaItem.Builder()
            .setMediaMetadata(commonMetaData)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setUri(Uri.parse(hlsUrl))
            .build()

        return mediaItem
    }
}
