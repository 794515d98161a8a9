/*
 * Handles device-sensor rotation for loaded media by recording the new sensor orientation and
 * scheduling a delayed fullscreen switch. The delay gives the system time to apply its own
 * configuration change. The scheduled job is kept in the orientation state, and the next sensor
 * event cancels it, so only the latest reading can act.
 */
package one.premier.features.player.middlewares.delegates.ui.fullscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.hasContent
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class SensorOrientationChangedActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    private val scope: CoroutineScope,
) : BasePlayerMiddleware<UI.SensorOrientationChanged>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.SensorOrientationChanged) {
        val state = actualState()
        if (!state.hasContent()) return
        val orientationState = state.orientationState
        val landscape = action.landscape
        val orientationStrategy = state.orientationState.strategy

        // Under FullFree every sensor event reschedules the job, even when the sensor orientation
        // has not changed.
        if (orientationState.sensorLandscape != landscape || orientationStrategy == PlayerOrientationStrategy.FullFree) {
            orientationState.orientationChangeJob?.cancel()
            val orientationChangeJob = scope.launch {
                delay(WAIT_SYSTEM_ORIENTATION_UPDATE_MS)
                // If the configuration already matches the sensor after 800 ms, the system has
                // rotated on its own, and no fullscreen action is sent.
                if (actualState().orientationState.configurationLandscape != landscape) {
                    dispatcher.dispatch(Feature.FullscreenModeChanged(landscape))
                }
            }

            // The job handle is stored in state so that the next event can cancel it.
            dispatcher.dispatch(
                UpdateAction.OrientationChanged(
                    orientationState.copy(
                        sensorLandscape = landscape,
                        orientationChangeJob = orientationChangeJob
                    )
                )
            )
        }
    }

    companion object {
        private const val WAIT_SYSTEM_ORIENTATION_UPDATE_MS = 800L
    }
}
