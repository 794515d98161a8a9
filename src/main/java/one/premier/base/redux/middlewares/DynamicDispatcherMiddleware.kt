/*
 * Fans each action out to a changeable set of extra dispatchers, then passes it down the chain.
 * Add and Remove edit the set. A PatchesBatch is unpacked so that each patch reaches the extra
 * dispatchers one at a time. Add and Remove still go to the next dispatcher.
 */
package one.premier.base.redux.middlewares

import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IDispatcher
import one.premier.base.redux.api.IPatch
import one.premier.base.redux.api.IMiddleware
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.PatchesBatch

class DynamicDispatcherMiddleware<TState> : IMiddleware {

    private var currentStore: IStore<*>? = null
    private var next: IDispatcher? = null

    override fun setStore(store: IStore<*>) {
        currentStore = store
    }

    override fun setNextDispatcher(dispatcher: IDispatcher) {
        next = dispatcher
    }

    /**
     * A set, so adding the same dispatcher twice keeps a single entry and a single delivery per
     * action.
     */
    val dynamicDispatchers = mutableSetOf<IDispatcher>()

    override fun dispatch(action: IAction) {
        when (action) {
            is DynamicDispatcher.Add -> dynamicDispatchers.add(action.dispatcher)
            is DynamicDispatcher.Remove -> dynamicDispatchers.remove(action.dispatcher)
            is PatchesBatch -> for (patch: IPatch in action.patches) {
                dynamicDispatchers.forEach { it.dispatch(patch) }
            }
            else -> dynamicDispatchers.forEach { it.dispatch(action) }
        }
        next?.dispatch(action)
    }
}
