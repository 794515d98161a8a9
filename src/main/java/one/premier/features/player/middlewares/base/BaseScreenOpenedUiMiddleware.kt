/*
 * Provides a base for middlewares that react to the screen-opened UI action, with helpers for
 * subclasses to call. One notifies both player info providers that the screen opened. Another
 * moves on by dispatching a prepare-player-data action. A third reports a missing content source
 * as an error.
 */
package one.premier.features.player.middlewares.base

import androidx.compose.runtime.internal.StabilityInferred
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaLaunchOptions
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

@StabilityInferred(parameters = 0)
abstract class BaseScreenOpenedUiMiddleware(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<UI.ScreenOpened>(dispatcher) {

    fun onPlayerScreenOpened(isFullscreenPlayer: Boolean) {
        with(playerInfoProvider) {
            onPlayerScreenOpened()
        }

        // Only the domain info provider receives the fullscreen flag.
        with(playerDomainInfoProvider) {
            onPlayerScreenOpened(isFullscreenPlayer)
        }
    }

    fun goToNextStep(
        mediaContentSource: MediaContentSource,
        mediaLaunchOptions: MediaLaunchOptions? = null,
    ) {
        // In BasePreparePlayerDataMiddleware, null launch options mean no promo parameters and no
        // continue-playing prompt.
        dispatcher.dispatch(Feature.PreparePlayerData(mediaContentSource, mediaLaunchOptions))
    }

    fun onInvalidMediaContentSource() {
        dispatchError("MediaContentSource is null")
    }
}
