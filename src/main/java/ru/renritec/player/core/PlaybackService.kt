/*
 * Provides an abstract media playback service that owns one ExoPlayer and one MediaSession and
 * routes session events to a plugin manager and a playing-session manager. onCreate builds the
 * player through createPlayerInstance and configureExoPlayer, then builds the session through
 * configureMediaSession, and only then initializes plugins and starts watching playing-session
 * changes. The nested callback passes added media items, connections, custom commands and media
 * button events through the two managers. All three objects share one coroutine scope, and
 * onDestroy cancels that scope before it releases the managers, the player and the session.
 */
package ru.renritec.player.core

import android.content.Intent
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.core.os.bundleOf
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.renritec.player.core.plugin.PlayerPluginsManager
import ru.renritec.player.core.session.PlayingSessionManager

/**
 * Bases MediaSessionService for creating your own player service
 */
@OptIn(UnstableApi::class)
abstract class PlaybackService : MediaSessionService() {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and
     * Main.immediate runs work at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    val serviceScope: CoroutineScope get() = scope
    private val callback = PlaybackCallback()
    private val pluginsManager = PlayerPluginsManager(scope)
    private val sessionManager = PlayingSessionManager(scope)


    /**
     * Assigned in onCreate, so it is null until the service has been created.
     */
    var player: Player? = null
        private set

    var mediaSession: MediaSession? = null
        private set

    override fun onCreate() {
        super.onCreate()

        val player = createPlayerInstance()
        // Each service instance gets a random session id, so two instances never share an id.
        mediaSession = MediaSession.Builder(this, player)
            .setId(UUID.randomUUID().toString())
            .setCallback(callback)
            .setCustomLayout(pluginsManager.getCustomCommandButtons())
            .apply {
                configureMediaSession(this)
            }
            .build()
        this.player = player

        // Plugins are initialized after the session and player exist, so they can reach both
        // through the service.
        pluginsManager.initPlugins(this)
        // drop(1) skips the first emitted value, so plugins hear only about later changes of the
        // playing session.
        sessionManager.currentPlayingSessionId
            .drop(1)
            .onEach {
                pluginsManager.onPlayingSessionChanged()
            }
            .launchIn(scope)
    }

    protected open fun configureExoPlayer(exoplayerBuilder: ExoPlayer.Builder) {}

    protected open fun configureMediaSession(mediaSessionBuilder: MediaSession.Builder) {}

    override fun onDestroy() {
        // The scope is cancelled first, so the session-id collector stops before the managers it
        // calls are released.
        scope.cancel()
        pluginsManager.release()
        sessionManager.release()

        // The player is released before the session that wraps it, and the session field is
        // cleared so later calls become no-ops.
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        super.onDestroy()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    /**
     * Configuring your own player routines
     */
    fun plugins(block: PlayerPluginsManager.() -> Unit): PlayerPluginsManager {
        return pluginsManager.apply(block)
    }

    /**
     * This reaches every connected controller and does nothing when there is no session.
     */
    fun sendCustomEvent(string: String, params: Bundle = bundleOf()) {
        mediaSession?.broadcastCustomCommand(SessionCommand(string, params), Bundle.EMPTY)
    }

    fun setSessionManagerEnabling(isEnabled: Boolean) {
        sessionManager.isEnabled = isEnabled
    }

    fun setSkipItemsWithoutPlayingSession(isNeedSkip: Boolean) {
        sessionManager.isNeedSkipItemsWithoutPlayingSession = isNeedSkip
    }

    /**
     * Both seek increments are 10000 ms, which is 10 seconds.
     */
    protected open fun createPlayerInstance(): ExoPlayer {
        return ExoPlayer.Builder(this)
            .setTrackSelector(DefaultTrackSelector(this))
            .setAudioAttributes(AudioAttributes.DEFAULT, true)
            .setHandleAudioBecomingNoisy(true)
            .setSeekBackIncrementMs(10000)
            .setSeekForwardIncrementMs(10000)
            .apply {
                configureExoPlayer(this)
            }.build()
    }

    /**
     * The custom layout is read from the plugins only when the session is built, so call this
     * after the plugin buttons change.
     */
    fun updateCustomCommandButtons() {
        mediaSession?.setCustomLayout(pluginsManager.getCustomCommandButtons())
    }

    private inner class PlaybackCallback : MediaSession.Callback {
        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
        ): ListenableFuture<List<MediaItem>> {
            // Each item is resolved in order. The first content provider plugin that supports it
            // wins, even if the item already has a local configuration. Otherwise an item with a
            // local configuration is kept as it is. Otherwise the call throws. For example, an
            // item with a URI and no supporting plugin becomes a one-item list.
            return sessionManager.createMediaItemsTransaction(mediaItems) { mediaItem ->
                pluginsManager
                    .getContentProviderPlugins()
                    .firstOrNull { it.isSupportedMediaItem(mediaItem) }
                    .let { contentProviderPlugin ->
                        when {
                            contentProviderPlugin != null ->
                                contentProviderPlugin.provideMediaItems(mediaItem)

                            mediaItem.localConfiguration != null -> listOf(mediaItem)
                            else -> throw UnsupportedOperationException()
                        }
                    }
            }.future
        }

        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
        ): MediaSession.ConnectionResult {
            // Starts from the default commands, then adds the session-change command and every
            // plugin command, while the player commands stay unchanged.
            val connectionResult = super.onConnect(session, controller)
            val sessionCommands =
                connectionResult.availableSessionCommands.buildUpon()
                    .apply {
                        add(sessionManager.servicePlayingSessionChangeCommand)
                        pluginsManager.getAllAvailableCommands().forEach { add(it) }
                    }
                    .build()
            return MediaSession.ConnectionResult.accept(
                sessionCommands,
                connectionResult.availablePlayerCommands,
            )
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            // A null result means not handled, so the command goes to the session manager first,
            // then to the plugins, then to the default handling.
            return sessionManager.handleReceiveCustomCommand(customCommand, player)
                ?: pluginsManager.onReceiveCustomCommand(customCommand)
                ?: super.onCustomCommand(session, controller, customCommand, args)
        }

        override fun onMediaButtonEvent(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo,
            intent: Intent
        ): Boolean {
            // Handling is left entirely to the plugins, and the Boolean they return decides
            // whether Media3 treats the event as handled.
            return pluginsManager.onInterceptMediaButtonEvent(session, controllerInfo, intent)
        }

        override fun onPlayerInteractionFinished(
            session: MediaSession, controllerInfo: MediaSession.ControllerInfo,
            playerCommands: Player.Commands
        ) {
            super.onPlayerInteractionFinished(session, controllerInfo, playerCommands)

            pluginsManager.onPlayerInteractionFinished(playerCommands)
        }
    }
}
