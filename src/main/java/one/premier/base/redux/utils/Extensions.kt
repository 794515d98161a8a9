/*
 * Lets an action send itself to a dispatcher in receiver-first call style.
 */
package one.premier.base.redux.utils

import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IDispatcher

fun IAction.dispatchTo(dispatcher: IDispatcher) {
    dispatcher.dispatch(this)
}
