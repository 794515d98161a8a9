/*
 * Implements the communicator by keeping the attached MediaController, turning listener callbacks
 * into flows, and sending commands through that controller. onExtrasChanged stores the newest
 * extras in a state flow. onCustomCommand republishes each incoming command on a shared flow from
 * a coroutine in playerScope. attachController must run before sendCommand or sendCommandAsync.
 */
package ru.renritec.player.mediasession.communicator.impls

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import ru.renritec.player.mediasession.communicator.MediaControllerCommunicator

class DefaultMediaControllerCommunicator(
    private val playerScope: CoroutineScope,
) : MediaControllerCommunicator {

    /**
     * Reading it before attachController throws IllegalStateException.
     */
    private var controller: MediaController by Delegates.notNull()

    private val extrasFlow = MutableStateFlow<Bundle?>(null)

    /**
     * With no replay or buffer, commands that arrive with no collector are lost, and emit suspends
     * until the collectors take the value, which is why onCustomCommand launches it.
     */
    private val customCommandFlow = MutableSharedFlow<SessionCommand>()
    override val customSessionCommands: SharedFlow<SessionCommand>
        get() = customCommandFlow.asSharedFlow()

    override fun attachController(controller: MediaController) {
        this.controller = controller
    }

    override fun clearExtras() {
        extrasFlow.update { null }
    }

    override val mediaSessionExtras: StateFlow<Bundle?>
        get() = extrasFlow.asStateFlow()

    override fun onCustomCommand(
        controller: MediaController,
        command: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        playerScope.launch {
            customCommandFlow.emit(command)
        }
        // The reply sent back to the session is the default listener's result, not anything from
        // the collectors.
        return super.onCustomCommand(controller, command, args)
    }

    override fun onExtrasChanged(controller: MediaController, extras: Bundle) {
        super.onExtrasChanged(controller, extras)
        extrasFlow.update { extras }
    }

    override suspend fun sendCommand(
        command: String,
        args: Bundle,
    ): SessionResult {
        // await from kotlinx-coroutines-guava suspends until the future completes, and cancelling
        // the caller cancels the future.
        return controller.sendCustomCommand(SessionCommand(command, args), bundleOf()).await()
    }

    override fun sendCommandAsync(
        command: String,
        args: Bundle,
    ): Deferred<SessionResult> {
        // Runs in playerScope, so the command outlives the caller's scope and stops only when
        // playerScope is cancelled.
        return playerScope.async {
            sendCommand(command = command, args = args)
        }
    }
}
