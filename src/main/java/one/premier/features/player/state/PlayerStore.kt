/*
 * Builds the player's Redux-style store over RootState. Thunk and dynamic-dispatcher middleware
 * are passed in that order, with the root reduce function, and it runs on the given coroutine
 * scope.
 */
package one.premier.features.player.state

import kotlinx.coroutines.CoroutineScope
import one.premier.base.redux.base.BaseStore
import one.premier.base.redux.middlewares.DynamicDispatcherMiddleware
import one.premier.base.redux.middlewares.ThunkMiddleware
import one.premier.features.player.state.root.RootState
import one.premier.features.player.state.root.reduce

class PlayerStore(
	initialState: RootState,
	override val scope: CoroutineScope
) : BaseStore<RootState>(
	initialState,
	listOf(ThunkMiddleware(), DynamicDispatcherMiddleware<RootState>()),
	::reduce
)
