/*
 * Actions that tell DynamicDispatcherMiddleware to start or stop forwarding actions to the given
 * dispatcher.
 */
package one.premier.base.redux.middlewares

import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IDispatcher

sealed interface DynamicDispatcher : IAction {

    data class Add(val dispatcher: IDispatcher) : DynamicDispatcher
    data class Remove(val dispatcher: IDispatcher) : DynamicDispatcher
}
