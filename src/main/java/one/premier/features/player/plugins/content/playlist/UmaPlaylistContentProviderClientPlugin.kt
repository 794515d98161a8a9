/*
 * Client-side half of the playlist content provider. playPlaylist wraps the ids in an
 * UmaPlaylistContent and passes it to startVideoInternal. onContentTransition cancels any earlier
 * load and asks NextPrevVideosProvider to load playlist content for the new source on a
 * main-thread scope.
 */
package one.premier.features.player.plugins.content.playlist

import androidx.media3.common.C
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import one.premier.features.player.plugins.content.playlist.domain.NextPrevVideosProvider
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginForClient
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginIdentifier

internal class UmaPlaylistContentProviderClientPlugin(
    identifier: PlayerContentProviderPluginIdentifier
) : PlayerContentProviderPluginForClient<UmaPlaylistContent>(
    identifier = identifier,
    srcClass = UmaPlaylistContent::class.java,
) {

    /**
     * SupervisorJob keeps one failed load from cancelling the whole scope, so later transitions
     * can still launch.
     */
    private val scope: CoroutineScope =
        CoroutineScope(context = Dispatchers.Main.immediate + SupervisorJob())

    private val seasonsNextPrevVideosProvider by lazy {
        Injector.inject<NextPrevVideosProvider>()
    }

    override fun onContentTransition(source: UmaPlaylistContent?) {
        // Cancelling first leaves at most one load in flight, so a load for the previous video is
        // cancelled.
        scope.coroutineContext.cancelChildren()
        if (source == null) return
        val playlistId = source.playlistId ?: return
        // With no current video id no load starts, though playPlaylist's default empty string
        // still passes.
        val currentVideoId = source.currentVideoId ?: return
        scope.launch {
            seasonsNextPrevVideosProvider.loadPlaylistContent(
                plugin = this@UmaPlaylistContentProviderClientPlugin,
                currentVideoId = currentVideoId,
                playlistId = playlistId,
            )
        }
    }

    fun playPlaylist(
        playlistId: String,
        videoId: String = "",
        startPosition: Long?,
    ) {
        // A null startPosition becomes C.TIME_UNSET, Media3's marker for no explicit start
        // position.
        startVideoInternal(
            source = UmaPlaylistContent(playlistId = playlistId, currentVideoId = videoId),
            seekTo = startPosition ?: C.TIME_UNSET,
        )
    }
}
