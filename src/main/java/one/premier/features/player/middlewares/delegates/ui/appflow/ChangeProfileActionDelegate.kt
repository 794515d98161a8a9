/*
 * Turns profile-change actions into navigation. A finished change either runs the restriction
 * check again or closes the player with a restricted-profile close reason. The two click actions
 * navigate to the profile picker or exit.
 */
package one.premier.features.player.middlewares.delegates.ui.appflow

import gpm.tnt_premier.objects.video.PlayerCloseReason
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class ChangeProfileActionDelegate(dispatcher: IGenericsDispatcher<PlayerAction>) :
    BasePlayerMiddleware<UI.ChangeProfile>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.ChangeProfile) {
        when(action) {
            is UI.ChangeProfile.ChangeProfileCompleted -> {
                // A changed profile continues the session, and an unchanged one ends it.
                if (action.isProfileChanged) {
                    if (action.isNeedHideAttentionStub) {
                        // Back is dispatched only when isNeedHideAttentionStub is set, and always
                        // ahead of CheckRestrictions. It uses CheckRestrictions with default
                        // arguments.
                        dispatcher.dispatch(SideEffect.Navigate(NavigationTarget.Back))
                    }
                    dispatcher.dispatch(
                        Feature.CheckRestrictions()
                    )
                } else {
                    // PROFILE_RESTRICTED is passed as the close reason so the closing side can
                    // tell this exit apart from a plain finish.
                    dispatcher.dispatch(
                        SideEffect.Navigate(NavigationTarget.Finish(
                            closeReason = PlayerCloseReason.PROFILE_RESTRICTED
                        ))
                    )
                }
            }
            // The two click cases are matched by equality, not with is.
            UI.ChangeProfile.OnChangeProfileClicked -> dispatcher.dispatch(SideEffect.Navigate(NavigationTarget.ChangeProfile))
            // Exit passes true to Finish, while the other Finish calls in these delegates use
            // defaults or a named close reason.
            UI.ChangeProfile.OnExitClicked -> dispatcher.dispatch(SideEffect.Navigate(NavigationTarget.Finish(true)))
        }
    }
}
