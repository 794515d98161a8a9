/*
 * Keeps at most one PlayerWrapper and reuses it across initPlayer calls. initPlayer runs in a
 * coroutine. A wrapper whose player is still live is stopped and handed back; otherwise a new
 * CorePlayer is built with a fixed plugin set and wrapped. stopAndRelease detaches the stored
 * listener, releases the player and forgets the wrapper, so the next initPlayer builds a fresh
 * one.
 */
package one.premier.features.player.wrapper

import android.content.Context

import androidx.media3.common.Player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import one.premier.base.injector.Injector
import one.premier.features.player.plugins.content.playlist.UmaPlaylistContentProviderPlugin
import one.premier.features.player.plugins.content.video.UmaPlayerContentProviderPlugin
import one.premier.features.player.plugins.stub.PremierPlayerStubPlugin
import one.premier.features.player.service.PremierPlaybackService
import one.premier.features.player.statanalytics.handheld.plugin.StatAnalyticPlugin

import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.core.player.corePlayer
import ru.renritec.player.plugins.keepscreenwhenplaying.KeepScreenWhenPlayingPlugin
import ru.renritec.player.plugins.live.LiveStreamStatePlugin
import ru.renritec.player.plugins.manifesturlprovider.ManifestUrlProviderPlugin

internal class PlayerWrapperPool {
    /**
     * Resolved through the Injector on the first createPlayer call, not when the pool is
     * constructed.
     */
    private val context: Lazy<Context> =
        lazy {
            Injector.inject(null, Context::class.java)
        }
    private val statAnalyticPlugin: Lazy<StatAnalyticPlugin> =
        lazy {
            Injector.inject(null, StatAnalyticPlugin::class.java)
        }

    var playerWrapper: PlayerWrapper? = null
        private set

    private var listener: Player.Listener? = null

    fun initPlayer(
        scope: CoroutineScope,
        onInitialized: (PlayerWrapper) -> Unit
    ) {
        scope.launch {
            val playerWrapper = playerWrapper
            // A wrapper released through its own stopAndRelease has a null player, so it is
            // replaced rather than reused.
            if (playerWrapper != null && playerWrapper.player != null) {
                playerWrapper.stopPlayer()
                onInitialized(playerWrapper)
            } else {
                val newPlayer = PlayerWrapper(createPlayer())
                this@PlayerWrapperPool.playerWrapper = newPlayer
                onInitialized(newPlayer)
            }
        }
    }

    private suspend fun createPlayer(): CorePlayer = context.value.corePlayer(
        serviceClass = PremierPlaybackService::class.java,
        plugins = {
            add(statAnalyticPlugin.value)
            add(KeepScreenWhenPlayingPlugin)
            add(LiveStreamStatePlugin)
            add(ManifestUrlProviderPlugin)
            add(
                UmaPlayerContentProviderPlugin()
            )
            add(UmaPlaylistContentProviderPlugin())
            add(
                PremierPlayerStubPlugin()
            )
        }
    ).also {
        // Leaves the newly built player idle and empty before it is wrapped.
        it.stop()
        it.clearMediaItems()
    }

    fun addListener(listener: Player.Listener) {
        // Only one listener is kept. A later call replaces the earlier one, and stopAndRelease
        // then does not remove the earlier one.
        this.listener = listener
    }

    fun stopAndRelease() {
        // Removes the listener before release, while the player reference still exists.
        listener?.apply {
            playerWrapper?.player?.removeListener(this)
        }
        listener = null
        playerWrapper?.stopAndRelease()
        playerWrapper = null
    }
}
