/*
 * Handles the two buttons of the continue-watching dialog. It dispatches a hide update for the
 * dialog, then forwards the user's choice as a resume-point feature action (continue or replay)
 * for later middleware to act on.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

class ContinueWatchingDialogUiActionDelegate(dispatcher: IGenericsDispatcher<in PlayerAction>) :
    BasePlayerMiddleware<UI.ContinueWatchingDialogAction>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.ContinueWatchingDialogAction) {
        // Hide is dispatched before the branch for both buttons, so the dialog closes whichever
        // choice was made.
        dispatcher.dispatch(UpdateAction.ContinueWatchingDialogUpdate.Hide)
        when (action) {
            is UI.ContinueWatchingDialogAction.OnContinueClicked -> dispatcher.dispatch(Feature.ResumePoint.OnResumePointContinue)
            is UI.ContinueWatchingDialogAction.OnReplayClicked -> dispatcher.dispatch(Feature.ResumePoint.OnResumePointReplay)
        }
    }
}
