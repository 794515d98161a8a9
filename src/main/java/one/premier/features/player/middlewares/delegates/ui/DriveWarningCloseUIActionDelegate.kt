/*
 * Handles closing the drive warning by dispatching three actions in a fixed order.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.flux.IDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

class DriveWarningCloseUIActionDelegate(
    private val actionDispatcher: IDispatcher<PlayerAction>
) : AbstractPlayerActionDelegate<PlayerState, UI.DriveWarningCloseClicked>() {
    override fun consume(actualState: () -> PlayerState, action: UI.DriveWarningCloseClicked) {
        // A Fail update with no cause goes first, then Back, then InitPlayer for the action's
        // lifecycle owner; the current state is never read.
        actionDispatcher.dispatch(UpdateAction.Fail(null))
        actionDispatcher.dispatch(SideEffect.Back)
        actionDispatcher.dispatch(Feature.InitPlayer(action.lifecycleOwner))
    }
}
