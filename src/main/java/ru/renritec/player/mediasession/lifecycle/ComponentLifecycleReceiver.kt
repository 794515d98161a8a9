/*
 * Mirrors a remote component's lifecycle locally by handling media session custom commands. The
 * registry starts at CREATED. handleReceiveCustomCommand then either moves the registry by one
 * event or sets a state directly. release drives it to DESTROYED. Observers attach through
 * lifecycle or componentLifecycleOwner, both of which resolve to this object.
 */
package ru.renritec.player.mediasession.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import ru.renritec.player.mediasession.utils.SessionCommand

internal class ComponentLifecycleReceiver : ComponentLifecycleOwner, LifecycleOwner {

    override val componentLifecycleOwner: LifecycleOwner get() = this

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        // Starting at CREATED means an ON_START that arrives first moves straight to STARTED, and
        // a later ON_STOP returns here.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Lists the two custom actions that handleReceiveCustomCommand answers.
     */
    fun getSupportedCommands(): List<SessionCommand> = listOf(
        SessionCommand(COMMAND_COMPONENT_LIFECYCLE_EVENT),
        SessionCommand(COMMAND_STARTED_COMPONENT_LIFECYCLE_STATE)
    )

    @MainThread
    fun handleReceiveCustomCommand(command: androidx.media3.session.SessionCommand): ListenableFuture<SessionResult>? {
        // Any other action returns null so the caller can route it elsewhere. Both handled actions
        // reply with an already completed success.
        return when (command.customAction) {
            COMMAND_COMPONENT_LIFECYCLE_EVENT -> {
                // The event is decoded from its ordinal. For example, LIFECYCLE_EVENT_KEY=1 yields
                // ON_START.
                val event = command.customExtras.getComponentLifecycleEvent()
                lifecycleRegistry.handleLifecycleEvent(event)
                Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
            }

            COMMAND_STARTED_COMPONENT_LIFECYCLE_STATE -> {
                val state = command.customExtras.getComponentLifecycleState()
                // Setting a state dispatches the intermediate events to observers. For example,
                // going from CREATED to RESUMED delivers ON_START and then ON_RESUME.
                lifecycleRegistry.currentState = state
                Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
            }

            else -> null
        }
    }

    fun release() {
        // Ends the mirrored lifecycle locally, whatever state the registry is currently in.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

}
