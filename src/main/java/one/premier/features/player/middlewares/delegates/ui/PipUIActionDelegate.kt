/*
 * Handles picture-in-picture UI actions. A click requests the switch through a side effect,
 * reporting whether content, an advert or promo is playing. A mode change stores the new mode and
 * an InteractPositionCuePoint of Long.MAX_VALUE. On leaving picture-in-picture, it navigates to
 * the availability error screen when a requirements error is pending.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PipParams
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.data.isPromo
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class PipUIActionDelegate(dispatcher: IGenericsDispatcher<PlayerAction>) : BasePlayerMiddleware<UI.Pip>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.Pip) {
        // State is read once, so the requirements error checked below is the value from before the
        // two updates are dispatched.
        val state = actualState()
        when(action) {
            is UI.Pip.PipClicked -> SideEffect.SwitchToPip(
                PipParams(
                    isPlaying = mediaSessionPlayer?.isPlaying ?: false,
                    isAdvertPlaying = mediaSessionPlayer?.isPlayingAd ?: false,
                    isPromoPlaying = state.isPromo(),
                )
            ).also(dispatcher::dispatch)
            is UI.Pip.PipModeChanged -> {
                UpdateAction.PipModeChanged(action.isInPictureInPicture).also(dispatcher::dispatch)
                UpdateAction.InteractPositionCuePoint(Long.MAX_VALUE).also(dispatcher::dispatch)

                val requirementsError = state.requirementsError
                // Navigation happens only on leaving picture-in-picture, and only for a
                // PlayerRequirementsError.
                if (!action.isInPictureInPicture && requirementsError is PlayerRequirementsError) {
                    SideEffect.Navigate(NavigationTarget.ResolveAvailabilityPlayerError(requirementsError)).also(dispatcher::dispatch)
                }
            }
        }
    }
}
