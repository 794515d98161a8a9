/*
 * Reports a component's lifecycle to sender's transmitter. It sends the current state once, then
 * collects the lifecycle event flow through the mapped-flow wrapper into a
 * LifecycleStateCollector.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import kotlinx.coroutines.CoroutineScope
import ru.renritec.player.mediasession.lifecycle.ComponentLifecycleSender
import ru.renritec.player.mediasession.lifecycle.`ComponentLifecycleSender$lifecycleObserverJob$1$invokeSuspend$$inlined$map$1`
import ru.renritec.player.mediasession.lifecycle.toArgs

internal class ComponentLifecycleCollector(val sender: ComponentLifecycleSender) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        var state: Lifecycle.State? = sender.componentLifecycleOwner.lifecycle.currentState
        // INITIALIZED and DESTROYED count as no state, so no start command is sent while in either
        // of them.
        if (state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.DESTROYED) {
            state = null
        }
        if (state != null) {
            val args = state.toArgs()
            // When toArgs gives null for a live state, the start command is skipped but collection
            // still begins.
            if (args != null) {
                sender.transmitter.sendCommand("COMMAND_STARTED_COMPONENT_LIFECYCLE_STATE", args)
            }
        }
        `ComponentLifecycleSender$lifecycleObserverJob$1$invokeSuspend$$inlined$map$1`(
            sender.componentLifecycleOwner.lifecycle.eventFlow
        ).collect(LifecycleStateCollector(sender))
    }
}
