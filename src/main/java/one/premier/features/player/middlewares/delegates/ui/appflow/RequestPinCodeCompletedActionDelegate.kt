package one.premier.features.player.middlewares.delegates.ui.appflow

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.RequestPinResult
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class RequestPinCodeCompletedActionDelegate(dispatcher: IGenericsDispatcher<PlayerAction>) :
    BasePlayerMiddleware<UI.RequestPinCodeCompleted>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.RequestPinCodeCompleted) {
        when(action.requestPinResult) {
            // A correct PIN and a rejected PIN both trigger a new restriction check. Only
            // CANCELED closes the player.
            RequestPinResult.SUCCESS, RequestPinResult.REJECTED -> {
                // With no playback model, the restriction check is not sent.
                actualState().playbackModel ?: return
                dispatcher.dispatch(Feature.CheckRestrictions())
            }
            RequestPinResult.CANCELED -> dispatcher.dispatch(SideEffect.Navigate(NavigationTarget.Finish()))
        }
    }
}
