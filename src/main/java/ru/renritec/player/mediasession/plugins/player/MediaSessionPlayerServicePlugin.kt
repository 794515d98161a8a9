/*
 * Base class for plugins running inside PlaybackService. init stores the service and then calls
 * onInit with the service's player. player and serviceScope are read through the service, so
 * touching them before init throws. Every hook defaults to doing nothing or declining:
 * receiveCommand answers not supported, onPlaybackResumption returns null and
 * onInterceptMediaButtonEvent returns false. sendPluginEvent and updateCustomCommandButtons hand
 * work back to the service.
 */
package ru.renritec.player.mediasession.plugins.player

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.annotation.OptIn
import androidx.core.os.bundleOf
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

import com.google.common.util.concurrent.ListenableFuture

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope

import ru.renritec.player.mediasession.PlaybackService
import ru.renritec.player.merging.MergingPlayer

public abstract class MediaSessionPlayerServicePlugin {
    public var playbackService: PlaybackService by Delegates.notNull()
        private set

    /**
     * Read from the service on every access rather than cached, so it follows whatever the service
     * currently holds.
     */
    public val player: MergingPlayer get() = playbackService.player
    public val serviceScope: CoroutineScope get() = playbackService.serviceScope

    internal fun init(playbackService: PlaybackService) {
        this.playbackService = playbackService
        onInit(playbackService, playbackService.player)
    }

    public open fun onInit(playbackService: PlaybackService, player: MergingPlayer) {}

    public open fun onPlayerInteractionFinished(playerCommands: Player.Commands) {}

    @OptIn(UnstableApi::class)
    public open fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition>? {
        return null
    }

    /**
     * Subclasses override this for the commands they list in supportedCommands; anything else gets
     * RESULT_ERROR_NOT_SUPPORTED.
     */
    @SuppressLint("WrongConstant")
    public open suspend fun receiveCommand(sessionCommand: SessionCommand): SessionResult =
        SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED)

    public open val supportedCommands: List<SessionCommand>
        get() = emptyList()

    public open val customCommandButtons: List<CommandButton>
        get() = emptyList()

    public open fun onPlayingSessionChanged() {}

    public open fun onInterceptMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        intent: Intent
    ): Boolean {
        return false
    }

    public open fun release() {}

    /**
     * args defaults to an empty bundle, so events without payload need no argument.
     */
    public fun sendPluginEvent(string: String, args: Bundle = bundleOf()) {
        playbackService.sendCustomEvent(string, args)
    }

    public fun updateCustomCommandButtons() {
        playbackService.updateCustomCommandButtons()
    }
}
