/*
 * Resumes the media session player when play is clicked, provided the state has content. Playback
 * that has ended restarts from the default position rather than staying at the end.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.hasContent
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class OnPlayClickedUiActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<UI.OnPlayClicked>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.OnPlayClicked) {
        if (!actualState().hasContent()) {
            return
        }

        // A null player skips both the seek and play().
        mediaSessionPlayer?.apply {
            // 4 is the "ended" playback state: restart from the default position
            if (playbackState == 4) {
                seekToDefaultPosition()
            }
            play()
        }
    }
}
