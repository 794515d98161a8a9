/*
 * Reacts to a finished subscription flow by closing the screen on failure or restarting player
 * data preparation on success.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.flux.IDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

class SubscriptionCompletedUIActionDelegate(
    private val dispatcher: IDispatcher<PlayerAction>
) : AbstractPlayerActionDelegate<PlayerState, UI.SubscriptionCompleted>() {

    override fun consume(
        actualState: () -> PlayerState,
        action: UI.SubscriptionCompleted
    ) {
        // An unsuccessful subscription ends the screen through the Finish side effect and does not
        // prepare data.
        if (!action.isSuccessful) {
            dispatcher.dispatch(SideEffect.Finish)
            return
        }
        dispatcher.dispatch(Feature.PreparePlayerData(action.lifecycleOwner))
    }
}
