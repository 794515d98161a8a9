/*
 * Pauses the media session player when the pause button is clicked, but only if the state has
 * content. If no player is attached, it does nothing.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.hasContent
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class OnPauseClickedUiActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<UI.OnPauseClicked>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.OnPauseClicked) {
        if (!actualState().hasContent()) {
            return
        }

        // The safe call makes a missing player a silent no-op instead of an error.
        mediaSessionPlayer?.pause()
    }
}
