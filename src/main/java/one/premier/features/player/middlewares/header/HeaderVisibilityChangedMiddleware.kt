/*
 * Plays or pauses the header player when its visibility changes. This happens only on non-handheld
 * devices and only once the player state is ready; if no header player exists, the calls do
 * nothing.
 */
package one.premier.features.player.middlewares.header

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class HeaderVisibilityChangedMiddleware(
    dispatcher: IGenericsDispatcher<in PlayerAction>
) : BasePlayerMiddleware<UI.OnVisibilityChanged>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.OnVisibilityChanged) {
        if (isHandheld) return
        val state = actualState()
        if (!state.isPlayerReady()) return
        // Hiding only pauses, so the loaded media is kept for the next time the header becomes
        // visible.
        if (action.isVisible) {
            headerPlayer?.setPlayWhenReady(true)
            headerPlayer?.play()
        } else {
            headerPlayer?.pause()
        }
    }
}
