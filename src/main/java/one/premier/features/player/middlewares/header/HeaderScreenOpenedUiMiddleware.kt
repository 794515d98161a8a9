/*
 * Starts header playback when its screen opens, unless the fullscreen player is active. It first
 * notifies the base class that the screen opened and then rejects a null media source. The prepare
 * step begins only when nothing has played yet or the source differs from the one in state.
 */
package one.premier.features.player.middlewares.header

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.data.PlayerState
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.base.BaseScreenOpenedUiMiddleware

internal class HeaderScreenOpenedUiMiddleware(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BaseScreenOpenedUiMiddleware(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.ScreenOpened) {
        val isFullscreenRunning = playerDomainInfoProvider.isFullscreenPlayerRunning()
        if (isFullscreenRunning) {
            playerStateLogger.w { "Fullscreen player running, header can't be opened until its active. Ignored" }
            return
        }

        // Runs before the source check, so this happens even when the source turns out to be null.
        onPlayerScreenOpened(false)

        val mediaContentSource = action.mediaContentSource
        if (mediaContentSource == null) {
            onInvalidMediaContentSource()
            return
        }

        val state = actualState()
        val isStateInitial = state.playerStage == PlayerStage.UNDEFINED
        // Sources are compared with equals, so an equal source on an already started player keeps
        // playing without a restart.
        val isDifferentSource = state.mediaContentSource != mediaContentSource
        if (isStateInitial || isDifferentSource) {
            playerStateLogger.d {
                "Begin play new video $mediaContentSource, " +
                    "isStateInitial=$isStateInitial, " +
                    "isDifferentPlayer=$isDifferentSource"
            }
            goToNextStep(mediaContentSource)
        } else {
            playerStateLogger.d { "Video $mediaContentSource continued playing" }
        }
    }
}
