/*
 * Pairs a video id with display metadata and the player's download content, and turns them into a
 * Media3 MediaItem for offline playback. toMediaItem starts from the stored request's own media
 * item, then adds the title, artwork and description, the caller's request metadata and a Widevine
 * DRM configuration.
 */
package gpm.tnt_premier.features.downloads.domain.entity

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.features.downloads.domain.utils.getPlayerTitle
import ru.renritec.player.offline.core.PlayerDownloadContent

class PremierDownloadContent(
    val videoId: String,
    val metadata: PremierDownloadContentMetadata,
    val playerDownloadContent: PlayerDownloadContent,
) {
    /**
     * Convert to media item to play
     */
    @OptIn(UnstableApi::class)
    fun toMediaItem(
        context: Context,
        requestMetadata: MediaItem.RequestMetadata = MediaItem.RequestMetadata.EMPTY
    ): MediaItem {
        val request = playerDownloadContent.request
        // Artwork stays null when thumbUrl is null.
        val mediaMetadata = MediaMetadata.Builder()
            .setTitle(metadata.getPlayerTitle(context))
            .setArtworkUri(metadata.thumbUrl?.let { Uri.parse(it) })
            .setDescription(metadata.description)
            .build()
        // The key set id on the request wins. The metadata license is turned into bytes only when
        // that id is null, and if both are null the key set id stays null.
        val drmConfiguration =
            MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                .setKeySetId(
                    request.keySetId
                        ?: metadata.license?.toByteArray()
                )
                .build()
        // buildUpon keeps the request's other fields while the setters replace the media metadata,
        // the request metadata and the DRM configuration.
        return request
            .toMediaItem()
            .buildUpon()
            .setMediaMetadata(mediaMetadata)
            .setRequestMetadata(requestMetadata)
            .setDrmConfiguration(drmConfiguration)
            .build()
    }
}
