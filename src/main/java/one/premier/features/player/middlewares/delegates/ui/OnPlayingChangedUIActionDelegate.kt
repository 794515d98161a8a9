/*
 * Whenever the playing state changes, it sends a side effect with new picture-in-picture
 * parameters. These carry whether video is playing, whether an ad is playing and whether a promo
 * is shown. Nothing is sent while the state has no content.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PipParams
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.hasContent
import one.premier.features.player.data.isPromo
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class OnPlayingChangedUIActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<UI.OnPlayingChanged>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.OnPlayingChanged) {
        val state = actualState()
        if (!state.hasContent()) {
            return
        }

        val player = mediaSessionPlayer
        dispatcher.dispatch(
            SideEffect.UpdatePictureInPictureParams(
                pipParams = PipParams(
                    isPlaying = action.isPlaying,
                    isAdvertPlaying = player?.isPlayingAd == true,
                    isPromoPlaying = state.isPromo(),
                ),
            ),
        )
    }
}
