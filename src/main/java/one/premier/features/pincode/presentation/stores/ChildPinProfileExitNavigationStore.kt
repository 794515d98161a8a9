/*
 * Keeps a single navigation target for the pin flow. OpenScreen replaces State.screen with the
 * requested screen. Every other action is passed to the base store.
 */
package one.premier.features.pincode.presentation.stores

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class ChildPinProfileExitNavigationStore :
    AbstractStore<ChildPinProfileExitNavigationStore.State>(State()) {

    sealed class Screen
    object NewPinConfirmScreen : Screen()
    object NewPinSetScreen : Screen()
    object OtpScreen : Screen()
    object EnterCodeScreen : Screen()

    /**
     * A null screen means no OpenScreen has been handled yet. Only OpenScreen changes this field
     * here.
     */
    data class State(
        val screen: Screen? = null,
    ) : IState

    data class OpenScreen(
        val screen: Screen,
    ) : IAction

    override fun newState(
        oldState: State,
        action: IAction,
    ): State = when (action) {
        is OpenScreen -> oldState.copy(
            screen = action.screen
        )
        else -> super.newState(
            oldState = oldState,
            action = action
        )
    }
}
