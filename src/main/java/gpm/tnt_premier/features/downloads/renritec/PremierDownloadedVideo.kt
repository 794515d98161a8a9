/*
 * Turns a downloaded item and its stored metadata into a Media3 MediaItem for playback. It starts
 * from the item the download content builds, then replaces its display and request metadata and
 * attaches a Widevine DRM configuration.
 */
package gpm.tnt_premier.features.downloads.renritec

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import ru.renritec.player.offline.core.PlayerDownloadContent

data class PremierDownloadedVideo(
    val videoId: String,
    val content: PlayerDownloadContent,
    val metadata: PremierDownloadedVideoMetadata,
) {

    @OptIn(UnstableApi::class)
    fun asMediaItem(
        requestMetadata: MediaItem.RequestMetadata = MediaItem.RequestMetadata.EMPTY,
    ): MediaItem {
        return content.asMediaItem()
            .buildUpon()
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(metadata.getHumanTitle())
                    .setArtworkUri(metadata.thumbUrl?.let { Uri.parse(it) })
                    .setDescription(metadata.description)
                    .build()
            )
            .setRequestMetadata(requestMetadata)
            .setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setKeySetId(content.request.keySetId ?: metadata.license?.toByteArray())
                    .build()
            )
            .build()
    }
}
