/*
 * Dispatcher that exposes observable state and a coroutine scope for work tied to it.
 */
package one.premier.base.redux.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface IStore<TState> : IDispatcher {
  val scope: CoroutineScope
  val stateFlow: StateFlow<TState>
}
