/*
 * Reduces navigation state for the pin-disabling flow. OpenScreen switches the current screen and
 * clears any error message. Fail only records a message and keeps the current screen. Other
 * actions go to the base store.
 */
package one.premier.features.pincode.presentation.stores

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class SettingsPinDisablingNavigationStore : AbstractStore<SettingsPinDisablingNavigationStore.State>(State()) {

    data class State(
        val screen: Screen? = null,
        val errorMessage: String? = null
    ) : IState

    sealed class Screen

    object DisablePinScreen : Screen()

    object CodeScreen : Screen()

    /**
     * isKidsPinDisabling defaults to false, so SuccessScreen() with no argument marks an ordinary
     * disabling.
     */
    data class SuccessScreen(val isKidsPinDisabling: Boolean = false) : Screen()

    data class OpenScreen(val screen: Screen?) : IAction

    data class Fail(val errorMessage: String) : IAction

    override fun newState(oldState: State, action: IAction): State {
        // Clearing errorMessage here keeps an error from carrying over to the next screen.
        // OpenScreen(null) leaves no screen selected.
        return when (action) {
            is OpenScreen -> oldState.copy(screen = action.screen, errorMessage = null)
            is Fail -> oldState.copy(errorMessage = action.errorMessage)
            else -> super.newState(oldState, action)
        }
    }
}
