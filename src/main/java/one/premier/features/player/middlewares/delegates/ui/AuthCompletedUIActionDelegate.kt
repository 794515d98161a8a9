/*
 * Turns an authorization result into the next player action: on success it dispatches
 * PreparePlayerData for the action's lifecycle owner, on failure the Finish side effect.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.flux.IDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

class AuthCompletedUIActionDelegate(
    private val actionDispatcher: IDispatcher<PlayerAction>
) : AbstractPlayerActionDelegate<PlayerState, UI.AuthCompleted>() {
    /**
     * The state supplier is never read; exactly one action is dispatched per call, chosen only by
     * isAuthSuccess.
     */
    override fun consume(actualState: () -> PlayerState, action: UI.AuthCompleted) {
        if (action.isAuthSuccess) {
            actionDispatcher.dispatch(Feature.PreparePlayerData(lifecycleOwner = action.lifecycleOwner))
        } else {
            actionDispatcher.dispatch(SideEffect.Finish)
        }
    }
}
