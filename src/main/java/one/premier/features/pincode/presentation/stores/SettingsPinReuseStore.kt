/*
 * Tracks the progress of reusing a pin as one nullable field. Each ReusePin action replaces that
 * field with its progress value. The field stays null until the first ReusePin is dispatched.
 */
package one.premier.features.pincode.presentation.stores

import gpm.premier.component.presentationlayer.States
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

internal class SettingsPinReuseStore : AbstractStore<SettingsPinReuseStore.State>(State()) {

    data class State(
        val reusePinState: States<Unit>? = null,
    ) : IState

    data class ReusePin(val progress: States<Unit>) : IAction

    override fun newState(oldState: State, action: IAction): State {
        // Only ReusePin changes this state; every other action goes to the base store.
        return when (action) {
            is ReusePin -> oldState.copy(reusePinState = action.progress)
            else -> super.newState(oldState, action)
        }
    }
}
