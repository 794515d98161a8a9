package one.premier.features.pincode.presentation.stores

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

/**
 * Which page of the PIN creation dialog shows. No screen (the initial state) leaves the dialog on
 * its first page.
 */
internal class PinCodeNavigationStore : AbstractStore<PinCodeNavigationStore.State>(State()) {

    data class State(
        val screen: Screen? = null
    ) : IState

    sealed class Screen

    object SetPinScreen : Screen()

    object ConfirmPinScreen : Screen()

    object OtpScreen : Screen()

    object SuccessScreen : Screen()

    object RegisterSuccessScreen : Screen()

    data class OpenScreen(val screen: Screen) : IAction

    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is OpenScreen -> oldState.copy(screen = action.screen)
            else -> super.newState(oldState, action)
        }
    }
}
