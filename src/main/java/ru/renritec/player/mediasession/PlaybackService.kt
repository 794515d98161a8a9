/*
 * Runs a media session service whose session wraps a MergingPlayer built from an ExoPlayer target
 * plus any targets a subclass adds. onCreate builds the player and lets subclasses adjust the
 * ExoPlayer and session builders. It then builds the session with button preferences from the
 * plugin manager, starts the plugins, and forwards each later playing-session id change to the
 * multiple-player handler. The two managers and the id collector share serviceScope, and onDestroy
 * cancels that scope before it releases the player, plugins, session manager and session.
 */
package ru.renritec.player.mediasession

import android.os.Bundle
import androidx.annotation.OptIn
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import java.util.UUID
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import valvovia.MediaSessionCallback
import ru.renritec.player.mediasession.lifecycle.ComponentLifecycleOwner
import ru.renritec.player.mediasession.lifecycle.ComponentLifecycleReceiver
import ru.renritec.player.mediasession.multiple.MultiplePlayersCommandHandler
import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPluginsInstaller
import ru.renritec.player.mediasession.plugins.utils.PlayerPluginsManagerForService
import ru.renritec.player.mediasession.session.PlayingSessionManager
import ru.renritec.player.merging.MergingPlayer
import ru.renritec.player.merging.targets.PlayerTarget
import ru.renritec.player.merging.targets.impls.ExoPlayerTarget

@OptIn(UnstableApi::class)
abstract class PlaybackService : MediaSessionService(), ComponentLifecycleOwner {

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and Main.immediate runs
     * launched work at once when the caller is already on the main thread.
     */
    val serviceScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    final override val componentLifecycleOwner: LifecycleOwner
        get() = componentLifecycleReceiver.componentLifecycleOwner

    internal val componentLifecycleReceiver = ComponentLifecycleReceiver()
    private val sessionCallback = MediaSessionCallback(this)

    internal val pluginsManager = PlayerPluginsManagerForService(serviceScope)
    internal val playingSessionManager = PlayingSessionManager(serviceScope)

    internal val multiplePlayersCommandHandler = MultiplePlayersCommandHandler(playbackService = this)

    /**
     * Set once in onCreate; reading it before then throws IllegalStateException.
     */
    var player: MergingPlayer by Delegates.notNull()
        private set

    /**
     * Null before onCreate and after onDestroy, so sendCustomEvent and updateCustomCommandButtons
     * do nothing at those times.
     */
    var mediaSession: MediaSession? = null
        private set

    override fun onCreate() {
        super.onCreate()

        val targets = listOf(
            ExoPlayerTarget(
                context = this,
                configurator = ::configureExoPlayer,
            ),
            *additionalPlayerTargets,
        )

        player = MergingPlayer.Builder(applicationContext, targets)
            .setComponentLifecycleOwner(componentLifecycleReceiver.componentLifecycleOwner)
            .enableRatioAndProgressUpdater(false)
            .enableContentSourceFetchingScheduler(false)
            .build()

        val builder = MediaSession.Builder(this, player)
            .setId(UUID.randomUUID().toString())
            .setCallback(sessionCallback)
            .setMediaButtonPreferences(pluginsManager.getCustomCommandButtons())

        // Runs after the defaults are set, so a subclass may override the id, callback or buttons.
        configureMediaSession(mediaSessionBuilder = builder)

        mediaSession = builder.build()

        pluginsManager.initPlugins(this)

        multiplePlayersCommandHandler.onPlayerCreated()

        playingSessionManager
            .getCurrentPlayingSessionId()
            .drop(1)
            .onEach(multiplePlayersCommandHandler::onPlayingSessionIdRefresh)
            .launchIn(serviceScope)
    }

    override fun onDestroy() {
        componentLifecycleReceiver.release()
        // Cancelled before the player is released, so no collector, the session-id one included,
        // keeps running while the player is torn down.
        serviceScope.cancel()
        player.release()
        pluginsManager.release()
        playingSessionManager.release()
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }

    /**
     * Every controller gets the same session, and null after onDestroy.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        mediaSession

    open fun configureExoPlayer(exoplayerBuilder: ExoPlayer.Builder) {

    }

    open fun configureMediaSession(mediaSessionBuilder: MediaSession.Builder) {

    }

    open val additionalPlayerTargets: Array<PlayerTarget<*>>
        get() = emptyArray()

    fun plugins(block: MediaSessionPlayerPluginsInstaller.() -> Unit) {
        pluginsManager.block()
    }

    /**
     * Always passes true, so the notification update is asked to run in the foreground whatever
     * the caller requested.
     */
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        super.onUpdateNotification(session, true)
    }

    /**
     * params travel inside the SessionCommand's extras while the broadcast args stay empty, and
     * every connected controller receives the command.
     */
    fun sendCustomEvent(string: String, params: Bundle = bundleOf()) {
        mediaSession?.let { session ->
            val command = SessionCommand(string, params)
            session.broadcastCustomCommand(command, Bundle.EMPTY)
        }
    }

    fun setSkipItemsWithoutPlayingSession(isNeedSkip: Boolean) {
        playingSessionManager.isNeedSkipItemsWithoutPlayingSession = isNeedSkip
    }

    fun setSessionManagerEnabling(isEnabled: Boolean) {
        playingSessionManager.isEnabled = isEnabled
    }

    fun updateCustomCommandButtons() {
        mediaSession?.setMediaButtonPreferences(pluginsManager.getCustomCommandButtons())
    }
}
