/*
 * Watches navigation side effects. On a handheld device with a ready player, it pauses playback
 * for every target except Back and records whether the pause counts as one made by the user.
 */
package one.premier.features.player.middlewares.delegates.ui.appflow

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class NavigationActionDelegate(dispatcher: IGenericsDispatcher<PlayerAction>) :
    BasePlayerMiddleware<SideEffect.Navigate>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: SideEffect.Navigate) {
        if (actualState().isPlayerReady() && action.navigationTarget !is NavigationTarget.Back) {
            if (isHandheld) {
                // The flag is true only when the target is DisableAds and the player is already
                // not playing. A null player makes isPlaying null, so the flag is false. For
                // example, DisableAds with a paused player gives true, while DisableAds with a
                // playing one gives false.
                dispatcher.dispatch(
                    UpdateAction.IsPausedByUserUpdated(
                        (action.navigationTarget is NavigationTarget.DisableAds) && mediaSessionPlayer?.isPlaying == false
                    )
                )
                // The pause comes after the flag update. If the player is null, the ?. call skips
                // it.
                mediaSessionPlayer?.pause()
            }
        }
    }
}
