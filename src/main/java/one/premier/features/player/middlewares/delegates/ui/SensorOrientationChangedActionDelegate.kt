/*
 * Debounces sensor orientation changes while the player is Ready. Each qualifying event at once
 * stores the new sensor reading and a delayed job in the orientation state. It also cancels any
 * job still pending from an earlier event, so only the last reading within 800 ms locks the
 * strategy. When the job runs, it sets LandscapeLocked or PortraitLocked from that reading and
 * clears the stored job.
 */
package one.premier.features.player.middlewares.delegates.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import one.premier.base.flux.IDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

/**
 * Делегат для обработки изменений ориентации устройства, вызванных сенсором.
 * Реализует защиту от частой смены ориентации с помощью дебаунсинга.
 *
 * @param dispatcher Диспетчер для отправки действий
 */
class SensorOrientationChangedActionDelegate(
    private val dispatcher: IDispatcher<PlayerAction>,
    private val scope: CoroutineScope
) : AbstractPlayerActionDelegate<PlayerState, UI.SensorOrientationChanged>() {

    override fun consume(actualState: () -> PlayerState, action: UI.SensorOrientationChanged) {
        val actState = actualState()
        if (actState !is PlayerState.Ready)
            return
        val orientationState = actState.orientationState
        val landscape = action.landscape
        val oldStrategy = actState.orientationState.strategy
        val orientationChanged = orientationState.sensorLandscape != landscape
        // With the FullFree strategy, a repeated identical reading still restarts the timer.
        if (!orientationChanged && oldStrategy != PlayerOrientationStrategy.FullFree)
            return
        // The previous pending lock is cancelled before it can apply a reading that is no longer
        // current.
        orientationState.orientationChangeJob?.cancel()
        val job = scope.launch {
            delay(WAIT_SYSTEM_ORIENTATION_UPDATE_MS)
            // State is read again after the delay, so other fields changed during the wait are
            // kept and only strategy and job are overwritten.
            val state = actualState().orientationState
            val strategy = when (landscape) {
                true -> PlayerOrientationStrategy.LandscapeLocked
                else -> PlayerOrientationStrategy.PortraitLocked
            }
            dispatcher.dispatch(
                UpdateAction.OrientationChanged(
                    orientationState = state.copy(
                        strategy = strategy,
                        orientationChangeJob = null
                    )
                )
            )
        }
        // The job is stored in state so that the next sensor event can cancel it, which is why
        // this dispatch comes after launching it.
        dispatcher.dispatch(
            UpdateAction.OrientationChanged(
                orientationState = orientationState.copy(
                    sensorLandscape = landscape,
                    orientationChangeJob = job
                )
            )
        )
    }

    private companion object {
        const val WAIT_SYSTEM_ORIENTATION_UPDATE_MS = 800L
    }
}
