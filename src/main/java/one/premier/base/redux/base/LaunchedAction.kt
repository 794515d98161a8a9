/*
 * Runnable action whose work is a suspend call started in its own scope.
 */
package one.premier.base.redux.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IRunnableAction
import one.premier.base.redux.api.IStore

abstract class LaunchedAction : IRunnableAction {
  abstract val scope: CoroutineScope

  abstract suspend fun launch(store: IStore<*>)

  override fun run(store: IStore<*>) {
    // run returns at once, and the store's scope is not used.
    scope.launch {
      this@LaunchedAction.launch(store)
    }
  }
}
