/*
 * Reduces navigation state for the pin-restore flow across the OTP, pin and success screens.
 * OpenScreen sets the page and clears the OTP error message. Fail sets that message and leaves the
 * page unchanged. Other actions go to the base store.
 */
package one.premier.features.pincode.presentation.stores

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

internal class SettingsPinRestoreNavigationStore : AbstractStore<SettingsPinRestoreNavigationStore.State>(State()) {

    data class State(
        val page: Screen? = null,
        val otpErrorMessage: String? = null
    ) : IState

    sealed class Screen

    object OtpScreen : Screen()

    object PinScreen : Screen()

    object SuccessScreen : Screen()

    data class OpenScreen(val screen: Screen?) : IAction

    data class Fail(val errorMessage: String) : IAction

    override fun newState(oldState: State, action: IAction): State {
        // After Fail the same page stays open with otpErrorMessage set, until the next OpenScreen
        // clears it, even if that OpenScreen targets the same page.
        return when (action) {
            is OpenScreen -> oldState.copy(page = action.screen, otpErrorMessage = null)
            is Fail -> oldState.copy(otpErrorMessage = action.errorMessage)
            else -> super.newState(oldState, action)
        }
    }
}
