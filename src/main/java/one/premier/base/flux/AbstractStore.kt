package one.premier.base.flux

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * Holds one screen state and reduces every handled action into a new state with newState.
 * Actions a store does not know fall through to the base newState, which keeps the state as is,
 * since a Dispatcher hands every action to all of its stores.
 */
abstract class AbstractStore<STATE>(initialState: STATE) {

    private val mutableState = MutableStateFlow(initialState)

    /**
     * Lives as long as the store; stores launch their notifications here.
     */
    protected val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Room for as many actions as a buffered channel holds (64), so handle never waits for slow
     * collectors; Channel.BUFFERED itself is a marker that only Channel() takes.
     */
    private val mutableActions = MutableSharedFlow<IAction>(extraBufferCapacity = 64)

    /**
     * Every handled action, after the state has taken it in. Collectors see only actions handled
     * while they collect.
     */
    val actionFlow: Flow<IAction> = mutableActions.asSharedFlow()

    private val eventChannel = Channel<IEvent>(Channel.BUFFERED)

    /**
     * One-off events, each delivered to one collector; events sent before anyone collects wait in
     * the channel.
     */
    val eventFlow: Flow<IEvent> = eventChannel.receiveAsFlow()

    open fun newState(oldState: STATE, action: IAction): STATE = oldState

    /**
     * Called once per handled action, after the new state is set, with that state.
     */
    open fun emitStoreChange(state: STATE, action: IAction) {}

    fun state(): StateFlow<STATE> = mutableState.asStateFlow()

    /**
     * Replaces the state as is, without an action.
     */
    protected fun moveToState(state: STATE) {
        mutableState.value = state
    }

    /**
     * update may call newState more than once when another thread changes the state meanwhile,
     * so newState must not have side effects.
     */
    fun handle(action: IAction) {
        val state = mutableState.updateAndGet { oldState -> newState(oldState, action) }
        emitStoreChange(state, action)
        mutableActions.tryEmit(action)
    }

    /**
     * Events don't change the state; they go to eventFlow.
     */
    fun handle(event: IEvent) {
        scope.launch { eventChannel.send(event) }
    }
}
