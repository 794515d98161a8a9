package one.premier.base.redux.api

/** Immutable reducer for transferring from one state to another. */
interface IReducer<TState, in TAction> {
    /** Transferring state from current state and dispatched [action] to new immutable state. */
    fun reduce(
        currentState: TState,
        action: TAction
    ): TState
}
