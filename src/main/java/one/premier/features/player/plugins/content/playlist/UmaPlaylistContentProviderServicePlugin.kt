/*
 * Service-side half of the playlist provider: turns an UmaPlaylistContent into exactly one
 * MediaItem. resolveMediaItem checks the per-plugin cache for the current video and falls back to
 * UmaProvider. It caches only Success results and converts the outcome with toMediaItem. The cache
 * is cleared whenever the playing session changes.
 */
package one.premier.features.player.plugins.content.playlist

import androidx.media3.common.MediaItem
import one.premier.base.injector.Injector
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.content.playlist.utils.PlaylistVideoContentCacher
import one.premier.features.player.plugins.content.utils.toMediaItem
import one.premier.features.player.provider.UmaProvider
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginForService
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginIdentifier

internal class UmaPlaylistContentProviderServicePlugin(
    identifier: PlayerContentProviderPluginIdentifier
) : PlayerContentProviderPluginForService<UmaPlaylistContent>(
    identifier = identifier,
    srcClass = UmaPlaylistContent::class.java,
) {

    private val umaProvider by lazy {
        Injector.inject<UmaProvider>()
    }

    private val videoContentCacher = PlaylistVideoContentCacher()

    /**
     * Clearing here keeps content cached in one session out of the next.
     */
    override fun onPlayingSessionChanged() {
        videoContentCacher.clear()
    }

    private suspend fun resolveMediaItem(source: UmaPlaylistContent, isReload: Boolean): MediaItem {
        // A missing video id is looked up as the empty string, in the cache and the provider
        // alike.
        val currentVideoId = source.currentVideoId ?: ""
        val playlistId = source.playlistId
        videoContentCacher.validateCache(playlistId)

        // Content already in the cache is reused unless a reload is requested.
        val videoContent = videoContentCacher.getVideoContent(currentVideoId)
            .takeUnless { isReload }
            ?: umaProvider.getVideoContent(currentVideoId = currentVideoId)

        // cache successfully loaded content
        if (videoContent is VideoContent.Success) {
            // On a reload this overwrites the cached entry with the fresh result.
            videoContentCacher.setVideoContent(currentVideoId, videoContent)
        }

        // Non-success content is still converted and returned; it is only left out of the cache.
        return videoContent.toMediaItem()
    }

    override suspend fun provideMediaItemsBySource(
        source: UmaPlaylistContent,
        isReload: Boolean,
    ): List<MediaItem> = listOf(
        resolveMediaItem(source, isReload)
    )
}
