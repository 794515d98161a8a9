package one.premier.base.flux

import kotlinx.coroutines.flow.StateFlow

/**
 * A controller whose value is the store's state itself.
 */
interface IController<STATE> : IReduxController<STATE, STATE> {
    override val currentValue: STATE get() = store.state().value

    override fun state(): StateFlow<STATE> = store.state()
}
