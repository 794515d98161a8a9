/*
 * Reacts to the end of an auth flow. On success it restores the playback target, when the state
 * yields one, and then runs the restriction check again; on failure it closes the player.
 */
package one.premier.features.player.middlewares.delegates.ui.appflow

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.getRestorePlaybackTargetAction
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class AuthCompletedUIActionDelegate(dispatcher: IGenericsDispatcher<PlayerAction>) :
    BasePlayerMiddleware<UI.AuthCompleted>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.AuthCompleted) {
        if (action.isAuthSuccess) {
            // getRestorePlaybackTargetAction can return null, and then nothing is dispatched. The
            // restore action is always dispatched before CheckRestrictions.
            actualState().getRestorePlaybackTargetAction()?.let { dispatcher.dispatch(it) }
            dispatcher.dispatch(Feature.CheckRestrictions(action.shouldShowSubscription, true))
        } else {
            // A failed auth closes the player using Finish with its default arguments.
            dispatcher.dispatch(SideEffect.Navigate(NavigationTarget.Finish()))
        }
    }
}
