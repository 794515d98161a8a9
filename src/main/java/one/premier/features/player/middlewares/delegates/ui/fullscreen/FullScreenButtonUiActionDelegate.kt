/*
 * Toggles fullscreen when the fullscreen button is clicked. It reads the current fullscreen flag
 * from the orientation state and dispatches FullscreenModeChanged with the opposite value, so true
 * becomes false and false becomes true.
 */
package one.premier.features.player.middlewares.delegates.ui.fullscreen

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class FullScreenButtonUiActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>
) : BasePlayerMiddleware<UI.FullScreenButtonClicked>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.FullScreenButtonClicked) {
        val state = actualState()
        val isFullScreen = state.orientationState.isInFullscreen
        dispatcher.dispatch(Feature.FullscreenModeChanged(!isFullScreen))
    }
}
