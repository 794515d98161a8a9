/*
 * Tracks which pin-code screen is shown as a nullable index: a Screen action replaces it and any
 * other action goes to the base store.
 */
package one.premier.features.pincode.presentation.stores

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class RequestPinCodeNavigationStore: AbstractStore<RequestPinCodeNavigationStore.State>(State()) {

    companion object {
        /**
         * These are the page values the flow uses, though Screen stores any Int or null unchecked.
         */
        const val REQUEST_PIN_SCREEN = 0
        const val RESTORE_PIN_SCREEN = 1
        const val OTP_SCREEN = 2
        const val SUCCESS_SCREEN = 3
    }

    data class State(
        val page: Int? = null
    ) : IState

    data class Screen(val index: Int?): IAction

    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Screen -> oldState.copy(page = action.index)
            else -> super.newState(oldState, action)
        }
    }
}
