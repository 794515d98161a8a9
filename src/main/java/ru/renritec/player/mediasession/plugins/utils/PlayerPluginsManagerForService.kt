/*
 * Spreads media session callbacks over the service plugins that the base manager returns.
 * Initialisation, finished interactions and playing session changes go to every plugin. Custom
 * commands and playback resumption go only to the first plugin that takes them, and media button
 * events stop at the first plugin returning true. A null result tells the caller that no plugin
 * handled the call.
 */
package ru.renritec.player.mediasession.plugins.utils

import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.guava.future
import ru.renritec.player.mediasession.PlaybackService
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

internal class PlayerPluginsManagerForService(
    private val playerScope: CoroutineScope,
) : PlayerPluginsManager(PlayerPluginsManager.ManagingType.SERVICE) {

    fun initPlugins(playbackService: PlaybackService) {
        getServicePlugins().forEach { it.init(playbackService) }
    }

    /**
     * Joins the buttons of all service plugins into one list, in the order the plugins are
     * returned.
     */
    fun getCustomCommandButtons(): List<CommandButton> = getServicePlugins()
        .asSequence()
        .map { it.customCommandButtons }
        .filter { it.isNotEmpty() }
        .flatten()
        .toList()

    fun onReceiveCustomCommand(
        customCommand: SessionCommand,
    ): ListenableFuture<SessionResult>? {
        // Only the first plugin whose supported commands contain this command handles it; later
        // plugins listing it too are not called.
        val playerServicePlugin = getServicePlugins().firstOrNull {
            customCommand in it.supportedCommands
        }
        return playerServicePlugin?.let { plugin ->
            playerScope.future {
                plugin.receiveCommand(customCommand)
            }
        }
    }

    fun onPlayerInteractionFinished(playerCommands: Player.Commands) {
        getServicePlugins().forEach { it.onPlayerInteractionFinished(playerCommands) }
    }

    fun onInterceptMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        intent: Intent,
    ): Boolean {
        // any stops at the first plugin returning true, so later plugins never see an intercepted
        // event.
        return getServicePlugins().any {
            it.onInterceptMediaButtonEvent(
                session = session,
                controllerInfo = controllerInfo,
                intent = intent,
            )
        }
    }

    @OptIn(UnstableApi::class)
    fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition>? {
        // The first plugin returning a non-null future supplies the resumption items; null means
        // none did.
        return getServicePlugins().firstNotNullOfOrNull {
            it.onPlaybackResumption(
                mediaSession = mediaSession,
                controller = controller,
            )
        }
    }

    fun onPlayingSessionChanged() {
        getServicePlugins().forEach { it.onPlayingSessionChanged() }
    }
}
