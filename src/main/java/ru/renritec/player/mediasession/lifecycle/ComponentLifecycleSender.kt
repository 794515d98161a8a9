/*
 * Forwards each lifecycle event of the given owner to the other side as a custom command. It does
 * this by collecting the owner's event flow in the supplied scope from construction onward. A
 * destroy seen in the flow is sent as ON_STOP. ON_DESTROY itself is sent only by release, after
 * the collector is cancelled.
 */
package ru.renritec.player.mediasession.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.eventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.renritec.player.mediasession.communicator.MediaSessionTransmitter

class ComponentLifecycleSender(
    private val scope: CoroutineScope,
    internal val transmitter: MediaSessionTransmitter,
    override val componentLifecycleOwner: LifecycleOwner
) : ComponentLifecycleOwner {

    private val lifecycleObserverJob: Job = scope.launch {
        componentLifecycleOwner.lifecycle
            .eventFlow
            // ON_DESTROY is sent by release()
            .map { if (it == Lifecycle.Event.ON_DESTROY) Lifecycle.Event.ON_STOP else it }
            .collect {
                val event = it
                // Each event is sent as its ordinal. For example, ON_RESUME becomes
                // LIFECYCLE_EVENT_KEY=2.
                transmitter.sendCommand(
                    command = COMMAND_COMPONENT_LIFECYCLE_EVENT,
                    args = event.toArgs()
                )
            }
    }

    fun release() {
        // Cancelled first so that no later flow event reaches the other side after the ON_DESTROY
        // below.
        lifecycleObserverJob.cancel()
        // Launched because release does not suspend, so the send only runs if scope is still
        // active.
        scope.launch {
            transmitter
                .sendCommand(COMMAND_COMPONENT_LIFECYCLE_EVENT, Lifecycle.Event.ON_DESTROY.toArgs())
        }
    }
}
