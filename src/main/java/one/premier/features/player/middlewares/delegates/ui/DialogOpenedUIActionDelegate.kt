/*
 * When a dialog opens over a ready player, this cancels any pending orientation change. On mobile
 * it also locks the player to portrait by dispatching a new orientation state with the job
 * cleared.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.takeIfIsReady
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

class DialogOpenedUIActionDelegate(dispatcher: IGenericsDispatcher<in PlayerAction>) :
    BasePlayerMiddleware<UI.OnDialogOpened>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.OnDialogOpened) {
        val state = actualState().takeIfIsReady() ?: return
        // The cancel runs on every device type. On non-mobile no update is dispatched, so the
        // cancelled job reference stays in state.
        state.orientationState.orientationChangeJob?.cancel()
        if (isMobile()) {
            val newOrientationState = state.orientationState.copy(
                PlayerOrientationStrategy.PortraitLocked,
                orientationChangeJob = null
            )
            dispatcher.dispatch(UpdateAction.OrientationChanged(newOrientationState))
        }
    }
}
