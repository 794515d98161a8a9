/*
 * Keeps the text for the forced-update screen as flux state. An InitializeState action carrying
 * ForceUpdateParams fills in all four strings through newState. Separately, two events represent
 * opening a market activity or closing the screen.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.forceupdate

import android.content.Intent

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.base.flux.IEvent
import one.premier.base.flux.IState

/**
 * Starts from a State whose strings are all empty until InitializeState is applied.
 */
class ForceUpdateStore : AbstractStore<ForceUpdateStore.State>(State()) {

    data class State(
        val title: String = "",
        val description: String = "",
        val applyButton: String = "",
        val cancelButton: String = ""
    ) : IState


    sealed class Actions : IAction {
        data class InitializeState(val params: ForceUpdateParams) : Actions()
    }

    sealed class Events : IEvent {

        data class OpenMarketActivity(val intent: Intent?) : Events()

        object CloseScreen : Events()
    }

    override fun newState(oldState: State, action: IAction): State {
        return when(action){
            is Actions.InitializeState -> {
                // Copy overwrites every field, so a later InitializeState fully replaces the
                // earlier text.
                oldState.copy(
                    title = action.params.title,
                    description = action.params.description,
                    applyButton = action.params.applyButton,
                    cancelButton = action.params.cancelButton,
                )
            }

            else -> super.newState(oldState, action)
        }
    }
}
