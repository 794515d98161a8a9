/*
 * Handles closing the drive warning. It clears the requirements error, navigates back and then
 * asks for the media-session player to be initialised, always in that order.
 */
package one.premier.features.player.middlewares.delegates.ui.appflow

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

/**
 * The action carries no data that this class reads; only its arrival matters.
 */
internal class DriveWarningCloseUIActionDelegate(dispatcher: IGenericsDispatcher<PlayerAction>) :
    BasePlayerMiddleware<UI.DriveWarningCloseClicked>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.DriveWarningCloseClicked) {
        // Passing null clears the stored requirements error before the screen is left.
        dispatcher.dispatch(UpdateAction.RequirementsError(null))
        dispatcher.dispatch(SideEffect.Navigate(NavigationTarget.Back))
        dispatcher.dispatch(Feature.InitMediaSessionPlayer())
    }
}
