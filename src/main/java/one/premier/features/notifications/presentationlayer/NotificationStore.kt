/*
 * Keeps the notification data and the outcome of the latest request as two independent nullable
 * States, set by InitData and MakeRequest. Clear resets both, and any action outside Actions falls
 * through to the base store.
 */
package one.premier.features.notifications.presentationlayer

import gpm.premier.component.presentationlayer.States

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.notifications.businesslayer.NotificationData

class NotificationStore : AbstractStore<NotificationStore.State>(State()) {

    sealed class Actions : IAction {
        data class InitData(val data: States<NotificationData>) : Actions()
        data class MakeRequest(val result: States<Unit>) : Actions()
        data object Clear : Actions()
    }

    data class State(
        val data: States<NotificationData>? = null,
        val requestResult: States<Unit>? = null
    ) : IState

    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Actions.InitData -> oldState.copy(data = action.data)
            is Actions.MakeRequest -> oldState.copy(requestResult = action.result)
            // Here null means nothing has been loaded or requested yet, the same as in a freshly
            // built State().
            Actions.Clear -> oldState.copy(data = null, requestResult = null)
            else -> super.newState(oldState, action)
        }
    }

}
