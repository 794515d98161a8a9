/*
 * Actions that end video preparation, either by succeeding or by cancelling preparing.
 */
package one.premier.features.player.state.prepare

import one.premier.base.redux.api.IAction

sealed interface PrepareVideoEvent : IAction {
    data object Success : PrepareVideoEvent
    data object CancelPreparing : PrepareVideoEvent
}
