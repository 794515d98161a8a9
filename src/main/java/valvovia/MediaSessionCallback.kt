/*
 * Routes Media3 session callbacks from connected controllers to the managers held by a
 * PlaybackService. On connect it widens the default session commands with those that each manager
 * and the plugins declare, and custom commands later pass through the same managers in a fixed
 * order. Added media items are resolved through a transaction on the playing-session manager.
 * Media-button events, playback resumption and finished player interactions go to the plugins
 * manager, which may defer to the defaults.
 */
package valvovia

import android.content.Intent
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture
import ru.renritec.player.mediasession.PlaybackService

class MediaSessionCallback(val service: PlaybackService) : MediaSession.Callback {
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>
    ): ListenableFuture<List<MediaItem>> {
        // The returned list is the future of a transaction built from the requested items and a
        // PlaybackMediaItemsLambda bound to the service.
        return service.playingSessionManager.createMediaItemsTransaction(mediaItems, PlaybackMediaItemsLambda(service)).future
    }

    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult {
        val onConnect = super.onConnect(session, controller)

        // Starting from the default session commands keeps them available, because buildUpon
        // copies them into the builder before the extra ones are added.
        val builder: SessionCommands.Builder = onConnect.availableSessionCommands.buildUpon()

        builder.add(service.playingSessionManager.getServicePlayingSessionChangeCommand())

        for (command in service.componentLifecycleReceiver.getSupportedCommands()) {
            builder.add(command)
        }

        for (command in service.multiplePlayersCommandHandler.getSupportedCommands()) {
            builder.add(command)
        }

        for (command in service.pluginsManager.getServiceAvailableCommands()) {
            builder.add(command)
        }

        // Player commands stay as the defaults granted them, and only the session command set is
        // widened.
        return MediaSession.ConnectionResult.accept(builder.build(), onConnect.availablePlayerCommands)
    }

    // Each handler gets the command in turn; the first non-null result is returned.
    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        var future = service.multiplePlayersCommandHandler.handleReceiveCustomCommand(customCommand)
        if (future == null) {
            future = service.componentLifecycleReceiver.handleReceiveCustomCommand(customCommand)
            if (future == null) {
                future = service.playingSessionManager.handleReceiveCustomCommand(customCommand, service.player)
                if (future == null) {
                    // The plugins manager is asked last, and if it also returns null the default
                    // implementation answers the command.
                    val future2 = service.pluginsManager.onReceiveCustomCommand(customCommand)
                    if (future2 == null) {
                        return super.onCustomCommand(session, controller, customCommand, args)
                    }
                    return future2
                }
            }
        }

        return future
    }

    override fun onMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        intent: Intent
    ): Boolean {
        // The plugins manager's answer alone decides whether the event counts as handled, and the
        // default handling is never consulted.
        return service.pluginsManager.onInterceptMediaButtonEvent(session, controllerInfo, intent)
    }

    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // A null here means no plugin supplies items to resume, so the default resumption is used.
        var future = service.pluginsManager.onPlaybackResumption(mediaSession, controller)
        if (future == null) {
            future = super.onPlaybackResumption(mediaSession, controller)
        }
        return future
    }

    override fun onPlayerInteractionFinished(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        playerCommands: Player.Commands
    ) {
        // Default handling runs first, then the plugins are told which player commands the
        // interaction used.
        super.onPlayerInteractionFinished(session, controllerInfo, playerCommands)
        service.pluginsManager.onPlayerInteractionFinished(playerCommands)
    }
}
