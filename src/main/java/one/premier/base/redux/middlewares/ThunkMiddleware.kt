package one.premier.base.redux.middlewares

import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IRunnableAction
import one.premier.base.redux.api.IDispatcher
import one.premier.base.redux.api.IMiddleware
import one.premier.base.redux.api.IStore

/**
 * Middleware для обработки [IRunnableAction]
 *
 * Реализация:
 * 1. Если [currentStore] отсутствует, ничего не делает
 * 2. Проверяет, является ли [action] экземпляром [IRunnableAction]
 * 3. Если да, запускает через [IRunnableAction.run] с [currentStore]
 * 4. Передаёт [action] дальше по цепочке через [next]
 */
class ThunkMiddleware : IMiddleware {

    private var currentStore: IStore<*>? = null
    private var next: IDispatcher? = null

    override fun setStore(store: IStore<*>) {
        currentStore = store
    }

    override fun setNextDispatcher(dispatcher: IDispatcher) {
        next = dispatcher
    }

    override fun dispatch(action: IAction) {
        // With no store attached, the action is dropped and not passed on to next.
        val store = currentStore ?: return

        if (action is IRunnableAction) {
            // Runs before forwarding, so later middlewares see the action after run has started.
            action.run(store)
        }
        next?.dispatch(action)
    }
}
