package one.premier.base.flux.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.base.flux.IComponent
import one.premier.base.flux.IController

/**
 * A component that updates its views in handle from the state it showed before to the new one.
 */
interface LifecycleComponent<STATE, CONTROLLER : IController<STATE>> : IComponent<STATE, CONTROLLER> {
    fun handle(oldState: STATE?, newState: STATE) {
        currentState = newState
    }

    /**
     * Hands each state of the controller to handle while [lifecycleOwner] is at least started.
     */
    fun initialize(lifecycleOwner: LifecycleOwner) {
        initialize(lifecycleOwner, Lifecycle.State.STARTED)
    }

    /**
     * Hands each state of the controller to handle while [owner] is at least in [state]; collection
     * ends with the owner's lifecycle.
     */
    fun initialize(owner: LifecycleOwner, state: Lifecycle.State) {
        controller.state()
            .flowWithLifecycle(owner.lifecycle, state)
            .onEach { handle(currentState, it) }
            .launchIn(owner.lifecycleScope)
    }
}
