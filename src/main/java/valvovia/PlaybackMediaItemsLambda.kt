/*
 * Expands a requested MediaItem into the list of items to play, using the first service content
 * plugin that reports support for it.
 */
package valvovia

import androidx.media3.common.MediaItem
import ru.renritec.player.mediasession.PlaybackService

class PlaybackMediaItemsLambda(
    @JvmField val service: PlaybackService,
) : suspend (MediaItem) -> List<MediaItem> {
    override suspend operator fun invoke(mediaItem: MediaItem): List<MediaItem> {
        val mediaItemPlugin = service.pluginsManager.getServiceContentPlugins()
            .firstOrNull { it.isSupportedMediaItem(mediaItem) }
        // With no supporting plugin, an item that lacks localConfiguration is rejected with
        // UnsupportedOperationException. An item that has one is returned unchanged as a one-item
        // list.
        if (mediaItemPlugin == null) {
            if (mediaItem.localConfiguration == null) {
                throw UnsupportedOperationException()
            }
        }
        if (mediaItemPlugin == null) {
            return listOf(mediaItem)
        } else {
            return mediaItemPlugin.provideMediaItems(mediaItem)
        }
    }
}
