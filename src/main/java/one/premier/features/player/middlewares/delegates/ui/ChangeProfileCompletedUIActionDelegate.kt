/*
 * Routes the result of a profile change: if the profile was not changed it dispatches Finish,
 * otherwise it prepares player data again for the action's lifecycle owner.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.flux.IDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

class ChangeProfileCompletedUIActionDelegate(
    private val actionDispatcher: IDispatcher<PlayerAction>
) : AbstractPlayerActionDelegate<PlayerState, UI.ChangeProfileCompleted>() {
    override fun consume(actualState: () -> PlayerState, action: UI.ChangeProfileCompleted) {
        if (!action.isProfileChanged) {
            actionDispatcher.dispatch(SideEffect.Finish)
            // Returning here keeps Finish from being followed by Back or PreparePlayerData.
            return
        }

        // With both flags true the order is Back, then PreparePlayerData.
        if (action.isNeedHideAttentionStub) {
            actionDispatcher.dispatch(SideEffect.Back)
        }

        actionDispatcher.dispatch(Feature.PreparePlayerData(lifecycleOwner = action.lifecycleOwner))
    }
}
