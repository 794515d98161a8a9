/*
 * Reducer for the info step. It starts at EmptyState and moves to AuthState on Positive or to
 * MainState on Negative, whatever the previous state. Any other action is left to the base store.
 */
package one.premier.features.remove_account.presentationlayer.stores

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class RemoveAccountInfoStore : AbstractStore<RemoveAccountInfoStore.State>(EmptyState) {
    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Positive -> AuthState
            is Negative -> MainState
            else -> super.newState(oldState, action)
        }
    }

    sealed class Action : IAction
    object Positive : Action()
    object Negative : Action()

    sealed class State : IState
    object EmptyState : State()
    object AuthState : State()
    object MainState : State()
}
