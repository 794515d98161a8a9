/*
 * Starts watching the player's fullscreen mode once the state is Ready and turns each emitted mode
 * into a FullscreenModeChanged action. The collecting job is stored in the orientation state so
 * that a later run can cancel it. A landscape configuration also puts the player into fullscreen
 * at once.
 */
package one.premier.features.player.middlewares.delegates.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.flux.IDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

class ObserveFullscreenModeActionDelegate(
    private val dispatcher: IDispatcher<PlayerAction>,
    private val scope: CoroutineScope
) : AbstractPlayerActionDelegate<PlayerState, Feature.ObserveFullscreenMode>() {

    override fun consume(actualState: () -> PlayerState, action: Feature.ObserveFullscreenMode) {
        val readyState = (actualState.invoke() as? PlayerState.Ready) ?: return
        val orientationState = readyState.orientationState

        // Cancels the previous collector so that repeated calls do not leave two jobs dispatching
        // the same changes.
        orientationState.fullscreenModeObserverJob?.cancel()
        val newFullscreenModeObserverJob = scope.launch {
            // The player is read inside the coroutine, so a missing player or mode just ends the
            // job without any dispatch.
            val corePlayer = player ?: return@launch
            val fullscreenMode = corePlayer.fullscreenMode ?: return@launch
            fullscreenMode.collect { newMode -> dispatcher.dispatch(action = Feature.FullscreenModeChanged(newMode = newMode)) }
        }

        if (readyState.orientationState.configurationLandscape) {
            player?.goToFullscreen()
        }

        val newOrientation = orientationState.copy(fullscreenModeObserverJob = newFullscreenModeObserverJob)
        dispatcher.dispatch(action = UpdateAction.OrientationChanged(newOrientation = newOrientation))
    }
}
