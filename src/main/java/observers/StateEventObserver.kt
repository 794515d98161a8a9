package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer that hands the lifecycle event, with the owner that sent it, to [onEvent]
 * only when it is [event]; a null [event] lets every event through.
 */
class StateEventObserver(
    private val event: Lifecycle.Event?,
    private val onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (this.event == null || this.event == event) {
            onEvent(source, event)
        }
    }
}
