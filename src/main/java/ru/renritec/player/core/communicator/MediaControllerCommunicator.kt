/*
 * Bridges a media3 MediaController to coroutine flows for the player side. Registered as the
 * controller's listener, it copies each extras update from the session into a state flow. It also
 * re-emits each custom command the session sends into a shared flow on the player scope. Outgoing
 * commands go through sendCommand, which needs a controller set by attachController first and
 * returns null until then.
 */
package ru.renritec.player.core.communicator

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

class MediaControllerCommunicator(
    private val playerScope: CoroutineScope,
) : MediaController.Listener,
    MediaSessionTransmitter {

    /**
     * Stays null until attachController runs; while it is null, sendCommand returns null without
     * sending anything.
     */
    private var mediaController: MediaController? = null

    fun attachController(controller: MediaController?) {
        this.mediaController = controller
    }

    /* ----- Extras data flow ------------------------------------------------------------------ */

    private val extrasFlow: MutableStateFlow<Bundle?> = MutableStateFlow(null)

    fun clearExtras(){
        extrasFlow.update { null }
    }

    override fun observeOnMediaSessionExtras(): StateFlow<Bundle?> = extrasFlow.asStateFlow()

    /* ----- Custom command flow ---------------------------------------------------------------- */

    private val commandFlow: MutableSharedFlow<SessionCommand> = MutableSharedFlow()

    fun observeOnCustomCommands(): SharedFlow<SessionCommand> = commandFlow.asSharedFlow()

    override suspend fun sendCommand(
        command: String,
        args: Bundle,
    ): SessionResult? {
        val controller: MediaController = mediaController ?: return null
        val future = controller
            .sendCustomCommand(SessionCommand(command, args), bundleOf())
            ?: return null
        // Suspends until the session answers the command.
        return future.await()
    }

    override fun onCustomCommand(
        controller: MediaController,
        command: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // The callback cannot suspend, so emission runs in a coroutine on the player scope while
        // the reply from super is returned at once.
        playerScope.launch {
            commandFlow.emit(command)
        }
        return super.onCustomCommand(controller, command, args)
    }

    override fun onExtrasChanged(controller: MediaController, extras: Bundle) {
        super.onExtrasChanged(controller, extras)
        extrasFlow.update { extras }
    }
}
