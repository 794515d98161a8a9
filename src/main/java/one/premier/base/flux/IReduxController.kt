package one.premier.base.flux

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Controls a screen part through a store and its dispatcher. VALUE is what the part shows, worked
 * out from the store's state by currentValue.
 */
interface IReduxController<STATE, VALUE> {
    val store: AbstractStore<STATE>
    val dispatcher: Dispatcher
    val currentValue: VALUE

    /**
     * Follows the store: each new store state emits currentValue again.
     */
    fun state(): StateFlow<VALUE> = stateFlow(
        getValue = { currentValue },
        flow = store.state().map { currentValue },
    )

    fun event(): Flow<IEvent> = store.eventFlow
}
