/*
 * Keeps state in a state flow that changes only when a patch reaches the reducer step at the end
 * of a middleware chain; the chain is built during construction, and dispatch enters it at its
 * head.
 */
package one.premier.base.redux.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IDispatcher
import one.premier.base.redux.api.IMiddleware
import one.premier.base.redux.api.IPatch
import one.premier.base.redux.api.IStore

abstract class BaseStore<TState>(
  initialState: TState,
  middlewares: List<IMiddleware>,
  rootReducer: (TState, IPatch) -> TState
) : IStore<TState> {
  private val reducer = rootReducer
  private val _stateFlow = MutableStateFlow(initialState)
  override val stateFlow: StateFlow<TState> = _stateFlow.asStateFlow()

  private var dispatcher: IDispatcher = object: IDispatcher {
    override fun dispatch(action: IAction) {
      if (action is IPatch) {
        var state = _stateFlow.value

        if (action is PatchesBatch) {
          action.patches.forEach { patch ->
            state = reducer(state, patch)
          }
        } else {
          state = reducer(state, action)
        }

        // One write per dispatch, so a batch emits only its end state.
        _stateFlow.value = state
      }
    }
  }
  init {
    // Reversing makes the first entry outermost: for [A, B], A forwards to B, and B to the reducer
    // step.
    middlewares.reversed().forEach { middleware ->
      middleware.setStore(this)
      middleware.setNextDispatcher(dispatcher)
      dispatcher = middleware
    }
  }

  override fun dispatch(action: IAction) {
    dispatcher.dispatch(action)
  }

  protected fun getMutableStateFlow(): MutableStateFlow<TState> = _stateFlow

}
