/*
 * Handles the retry button on a player error. If the player isn't ready, or the stub error's
 * button action is missing or unhandled, it restarts the prepare flow from the stored media
 * content source. Otherwise it dispatches a resume-point retry signal and asks the player manager
 * to retry or reload.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.getMediaLaunchOptions
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

class ErrorUiActionDelegate(dispatcher: IGenericsDispatcher<in PlayerAction>) :
    BasePlayerMiddleware<UI.OnRetryErrorClicked>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.OnRetryErrorClicked) {
        val state = actualState()
        // A player that isn't ready is retried by re-running PreparePlayerData with the current
        // launch options. With no source there is nothing to prepare, so an error is dispatched
        // instead.
        if (!state.isPlayerReady()) {
            val mediaContentSource = state.mediaContentSource
            if (mediaContentSource != null) {
                dispatcher.dispatch(Feature.PreparePlayerData(mediaContentSource, state.getMediaLaunchOptions()))
            } else {
                dispatchError("Failed to restart the prepare flow, MediaContentSource is null")
            }
            return
        }
        val buttonAction = state.stubError?.buttonAction
        when (buttonAction) {
            // Only this branch clears the stub error. It does so before signalling the
            // resume-point retry and calling the player manager.
            PlayerStub.ButtonAction.RetryPlayer -> {
                dispatcher.dispatch(UpdateAction.StubError(null))
                dispatcher.dispatch(Feature.ResumePoint.OnRetryPlayback)
                playerManager.retry()
            }
            // Both reload actions skip clearing the stub error and ask the player manager to
            // reload content instead of retrying.
            PlayerStub.ButtonAction.ReloadVideoContent,
            PlayerStub.ButtonAction.ReloadPlayOptions,
                -> {
                dispatcher.dispatch(Feature.ResumePoint.OnRetryPlayback)
                playerManager.reloadContent()
            }
            else -> {
                val mediaContentSource = state.mediaContentSource
                if (mediaContentSource != null) {
                    dispatcher.dispatch(Feature.PreparePlayerData(mediaContentSource, state.getMediaLaunchOptions()))
                } else {
                    dispatchError("Failed to restart the prepare flow, MediaContentSource is null")
                }
            }
        }
    }
}
