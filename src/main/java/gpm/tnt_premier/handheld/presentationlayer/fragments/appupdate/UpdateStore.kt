/*
 * Holds the update screen's state in a flux store: an InitializeState action copies UpdateParams
 * field by field into State, and any other action goes to the base reducer. AppUpdateEventHandler
 * carries out the Events declared here.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.feature.app.update.entity.AppUpdateMarketLink

class UpdateStore : AbstractStore<UpdateStore.State>(State()) {

    /**
     * Defaults show a soft update with empty texts until InitializeState arrives.
     */
    data class State(
        val type: AppUpdateScreenType = AppUpdateScreenType.SOFT_UPDATE,
        val title: String = "",
        val description: String = "",
        val applyButton: String = "",
        val cancelButton: String = ""
    ) : IState

    sealed class Events : IEvent {
        object CloseScreen : Events()
        data class OpenMarketActivity(val marketLink: AppUpdateMarketLink) : Events()
        object SkipUpdate : Events()
    }

    sealed class Actions : IAction {
        data class InitializeState(val params: UpdateParams) : Actions()
    }

    /**
     * The copy sets all five fields, so a second InitializeState fully overwrites the first.
     */
    override fun newState(oldState: State, action: IAction): State =
        when (action) {
            is Actions.InitializeState -> oldState.copy(
                type = action.params.type,
                title = action.params.title,
                description = action.params.description,
                applyButton = action.params.applyButton,
                cancelButton = action.params.cancelButton,
            )
            else -> super.newState(oldState, action)
        }
}
