/*
 * Observes lifecycle events and routes each one to one of three receivers, chosen by mode. Mode 0
 * uses a producer scope that receives every event and is closed on ON_DESTROY. Mode 1 uses a
 * NavController: it sets t and passes the event to the entries in g. Any other mode uses a
 * SavedStateRegistryImpl whose h flag follows start and stop. The receiver's type must match the
 * mode, or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.savedstate.internal.SavedStateRegistryImpl
import kotlinx.coroutines.channels.ProducerScope

class LifecycleEventDispatcher(
    private val receiver: Any?,
    private val mode: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val channel = receiver as ProducerScope<Lifecycle.Event>
                // onStateChanged cannot suspend, so the event is offered with trySend.
                channel.trySend(event)
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Closing only after sending ON_DESTROY lets the consumer receive that last
                    // event before the channel ends.
                    channel.close()
                }
            }
            1 -> {
                // Tracks the host state and forwards the event to every back stack entry
                val controller = receiver as NavController
                controller.t = event.targetState
                if (controller.c != null) {
                    // The loop runs over a copy of g, so entries added or removed while an event
                    // is handled do not disturb the iteration.
                    for (entry in controller.g.toMutableList()) {
                        entry.handleLifecycleEvent(event)
                    }
                }
            }
            else -> {
                // Only ON_START and ON_STOP change h. Every other event leaves it unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    (receiver as SavedStateRegistryImpl).h = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    (receiver as SavedStateRegistryImpl).h = false
                }
            }
        }
    }
}
