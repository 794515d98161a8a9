/*
 * Puts a media session target and a banner ExoPlayer target behind one MergingPlayer, together
 * with a single-video plugin and a playlist content plugin. Each playback and neighbour call finds
 * its plugin by type in mergingPlayer.plugins and throws IllegalStateException if none is found.
 * Reload, retry and target selection go straight to the MergingPlayer. The setExoPlayer and
 * setMediaSessionPlayer methods wait for a target's player in a coroutine launched in the caller's
 * scope, then hand over its wrapper.
 */
package one.premier.features.player.wrapper

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.features.player.analytics.stat.handheld.plugin.StatAnalyticPlugin
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.logger.playerLogger
import one.premier.features.player.plugins.content.video.UmaContentProviderPlugin
import one.premier.features.player.plugins.content.video.UmaPlaylistContentProviderPlugin
import one.premier.features.player.rutubeanalytics.plugin.RedashAnalyticsPlugin
import one.premier.features.player.wrapper.player.PlayerWrapper
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper
import one.premier.features.player.wrapper.player.mediaSession.MediaSessionPlayerWrapper
import one.premier.features.player.wrapper.player.mediaSession.PremierPlayerAsyncTarget
import ru.renritec.player.merging.MergingPlayer
import ru.renritec.player.merging.targets.impls.ExoPlayerTarget
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider
import valvovia.PlayerStatusCollectorLambda

class PlayerManagerImpl(
    context: Context,
    statAnalyticPlugin: StatAnalyticPlugin,
    redashAnalyticsPlugin: RedashAnalyticsPlugin,
    playlistPlugin: UmaPlaylistContentProviderPlugin,
    contentPlugin: UmaContentProviderPlugin
) : PlayerManager {

    /**
     * The two targets are registered under the tags from PlayerManagerImplKt; selectPlayer
     * switches between them using those tags.
     */
    internal val mediaSessionTarget = PremierPlayerAsyncTarget(context, statAnalyticPlugin, redashAnalyticsPlugin, MEDIA_SESSION_PLAYER_TAG)
    internal val backgroundExoTarget = ExoPlayerTarget(context, BANNER_EXO_PLAYER_TAG)

    /**
     * Playback starts on the banner ExoPlayer target until selectPlayer chooses another tag.
     */
    private val mergingPlayer = MergingPlayer.Builder(context)
        .addTarget(mediaSessionTarget)
        .addTarget(backgroundExoTarget)
        .addPlugin(contentPlugin)
        .addPlugin(playlistPlugin)
        .setStartedTarget(BANNER_EXO_PLAYER_TAG)
        .build()

    /**
     * The surface view is created on the first read of surfaceProvider, not when the manager is
     * built.
     */
    private val surfaceProviderDelegate = lazy { PlayerManagerSurfaceViewProvider(context) }


    /**
     * Starts as null; exoPlayerWrapper and mediaSessionWrapper read it to narrow the type.
     */
    override var currentPlayerWrapper: PlayerWrapper? = null

    override fun addPlaylistNeighbors(
        contentId: String,
        nextVideoId: String?,
        prevVideoId: String?
    ) {
        // The lookup takes the first plugin of the type and throws if none is attached.
        val playlistProviderPlugin = mergingPlayer.plugins
            .filterIsInstance<UmaPlaylistContentProviderPlugin>()
            .firstOrNull() ?: throw IllegalStateException(
            "${UmaPlaylistContentProviderPlugin::class.java} plugin not attached to the player"
        )

        playlistProviderPlugin.addNeighbors(contentId, nextVideoId, prevVideoId)
    }

    override fun hasNextPlaylistNeighbor(): Boolean {
        val playlistProviderPlugin = mergingPlayer.plugins
            .filterIsInstance<UmaPlaylistContentProviderPlugin>()
            .firstOrNull() ?: throw IllegalStateException(
            "${UmaPlaylistContentProviderPlugin::class.java} plugin not attached to the player"
        )

        return playlistProviderPlugin.hasNextNeighborInPlaylist()
    }

    override fun hasPreviousPlaylistNeighbor(): Boolean {
        val playlistProviderPlugin = mergingPlayer.plugins
            .filterIsInstance<UmaPlaylistContentProviderPlugin>()
            .firstOrNull() ?: throw IllegalStateException(
            "${UmaPlaylistContentProviderPlugin::class.java} plugin not attached to the player"
        )

        return playlistProviderPlugin.hasPreviousNeighborInPlaylist()
    }

    override fun setExoPlayer(scope: CoroutineScope, onInitialized: (ExoPlayerWrapper) -> Unit) {
        // Selects the banner ExoPlayer target and waits for its player; onInitialized runs once,
        // for the first initialized status, with the wrapper that becomes currentPlayerWrapper.
        scope.launch {
            // The collector runs in a coroutine launched in the caller's scope, so this method
            // returns before the player is initialized.
            with(PlayerStatusCollectorLambda(0, this@PlayerManagerImpl) { onInitialized(it as ExoPlayerWrapper) }) {
                invokeSuspend()
            }
        }
    }

    override fun setMediaSessionPlayer(scope: CoroutineScope, onInitialized: (MediaSessionPlayerWrapper) -> Unit) {
        // Same as setExoPlayer, for the media session target.
        scope.launch {
            with(PlayerStatusCollectorLambda(1, this@PlayerManagerImpl) { onInitialized(it as MediaSessionPlayerWrapper) }) {
                invokeSuspend()
            }
        }
    }

    override val surfaceProvider: PlayerSurfaceViewProvider by surfaceProviderDelegate

    override fun playPlaylist(
        mediaContentSource: MediaContentSource,
        playWhenReady: Boolean,
        startPositionMs: Long?,
    ) {
        // A missing film video id or content id ends the call silently, without the exception
        // thrown for a missing plugin.
        val filmVideoId = mediaContentSource.mediaInfo.filmVideoId ?: return
        val contentId = mediaContentSource.mediaInfo.contentId ?: return

        val playlistProviderPlugin = mergingPlayer.plugins
            .filterIsInstance<UmaPlaylistContentProviderPlugin>()
            .firstOrNull() ?: throw IllegalStateException(
                "${UmaPlaylistContentProviderPlugin::class.java} plugin not attached to the player"
            )

        playlistProviderPlugin.playPlaylist(
            contentId = contentId,
            videoId = filmVideoId,
            playWhenReady = playWhenReady,
            startPosition = startPositionMs
        )
    }

    override fun playVideo(
        mediaContentSource: MediaContentSource,
        playWhenReady: Boolean,
        startPositionMs: Long?,
    ) {
        val contentPlugin = mergingPlayer.plugins
            .filterIsInstance<UmaContentProviderPlugin>()
            .firstOrNull() ?: throw IllegalStateException(
                "${UmaContentProviderPlugin::class.java} plugin not attached to the player"
            )

        contentPlugin.startVideo(
            mediaContentSource = mediaContentSource,
            playWhenReady = playWhenReady,
            startPositionMs = startPositionMs
        )
    }

    override fun reloadContent() {
        // play follows the reload so playback resumes even if the player was paused.
        mergingPlayer.reloadCurrentMedia()
        mergingPlayer.play()
    }

    override fun retry() {
        // Prepares the player again after a failure, then starts playback.
        mergingPlayer.prepare()
        mergingPlayer.play()
    }

    override fun selectPlayer(tag: String) {
        // Logs the tag before the switch, so the log shows a request even if the selection fails.
        playerLogger.i { "Selecting player with tag: $tag" }

        mergingPlayer.selectPlayer(tag)
    }
}
