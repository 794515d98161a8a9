package one.premier.base.flux.android

import one.premier.base.flux.IComponent
import one.premier.base.flux.IController

/**
 * A component that updates its views in handle from the state it showed before to the new one.
 */
interface LifecycleComponent<STATE, CONTROLLER : IController<STATE>> : IComponent<STATE, CONTROLLER> {
    fun handle(oldState: STATE?, newState: STATE) {
        currentState = newState
    }
}
