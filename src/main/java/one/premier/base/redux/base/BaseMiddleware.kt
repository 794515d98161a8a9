/*
 * Base class for middleware that handles incoming actions using state it reads lazily, and that
 * can emit other actions through the dispatcher given at construction.
 */
package one.premier.base.redux.base

import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IGenericsDispatcher

abstract class BaseMiddleware<TState, TInAction: IAction, TOutAction: IAction>(
    val dispatcher: IGenericsDispatcher<TOutAction>
) {

    /**
     * Name shown in the view model's middleware chain log.
     */
    open val tag: String get() = this::class.java.simpleName

    abstract fun consume(
        actualState: () -> TState,
        action: TInAction
    )

}
