/*
 * Handles the result of an 18+ PIN prompt. A success or a rejection is sent as an analytics event
 * and the restrictions are then checked again. A cancel closes the player.
 */
package one.premier.features.player.middlewares.delegates.ui.appflow

import gpm.tnt_premier.feature.analytics.events.content.ContentPin18PlusEvent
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
            RequestPinResult.SUCCESS, RequestPinResult.REJECTED -> {
                // SUCCESS and REJECTED share this branch. Only the event's correctness flag
                // differs: SUCCESS gives true and REJECTED gives false.
                val isPinCorrect = action.requestPinResult == RequestPinResult.SUCCESS
                // Without a playback model the method returns early. In that case it sends no
                // event and also skips the restriction check.
                val playbackModel = actualState().playbackModel ?: return
                // The event carries the content id, the id of the video currently loaded and
                // whether the PIN was accepted.
                ContentPin18PlusEvent(
                    playbackModel.contentInfo.contentId,
                    playbackModel.currentVideoInfo.videoId,
                    isPinCorrect
                ).send()
                // Both outcomes run the check again, so that check decides what a rejected PIN
                // leads to.
                dispatcher.dispatch(Feature.CheckRestrictions())
            }
            // A cancelled prompt closes the player using Finish with its default arguments.
            RequestPinResult.CANCELED -> dispatcher.dispatch(SideEffect.Navigate(NavigationTarget.Finish()))
        }
    }
}
