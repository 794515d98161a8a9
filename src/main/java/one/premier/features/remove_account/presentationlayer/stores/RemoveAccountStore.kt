/*
 * Reducer for account removal that holds two independent slots, both null at the start: state
 * tracks the removal request and logoutState mirrors Logout actions. Each action replaces only its
 * own slot through copy, so a Logout update keeps the request state and the reverse also holds.
 * Unrelated actions go to the base store.
 */
package one.premier.features.remove_account.presentationlayer.stores

import com.welvenex.logout.presentationlayer.Logout

import gpm.premier.component.presentationlayer.States

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class RemoveAccountStore : AbstractStore<RemoveAccountStore.State>(State()) {
    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Pending -> oldState.copy(state = gpm.premier.component.presentationlayer.Pending())
            is Success -> oldState.copy(state = gpm.premier.component.presentationlayer.Success(Unit))
            is Fail -> oldState.copy(state = gpm.premier.component.presentationlayer.Fail(action.error))
            is Logout -> oldState.copy(logoutState = action.state)
            else -> super.newState(oldState, action)
        }
    }

    data class State(
        val state: States<Unit>? = null,
        val logoutState: States<Unit>? = null,
    ) : IState

    sealed class Action : IAction

    object Pending : Action()

    object Success : Action()
    data class Fail(val error: Throwable) : Action()
}
