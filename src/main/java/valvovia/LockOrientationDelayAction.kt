/*
 * Waits 800 ms, then replaces the orientation strategy in the current player state with a
 * landscape or portrait lock and dispatches that update through the delegate's dispatcher.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.ui.fullscreen.SensorOrientationChangedActionDelegate

internal class LockOrientationDelayAction(
    val playerState: () -> PlayerState,
    val landscape: Boolean,
    val delegate: SensorOrientationChangedActionDelegate,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800L)
        // Read only after the delay, so the copy starts from the state current at dispatch time,
        // not from when this action was built; if the coroutine is cancelled during the delay,
        // nothing is dispatched.
        val orientationState = playerState().orientationState
        val strategy = if (landscape) {
            PlayerOrientationStrategy.LandscapeLocked
        } else {
            PlayerOrientationStrategy.PortraitLocked
        }
        // New strategy, the three flags kept, the last field reset to null
        delegate.dispatcher.dispatch(
            UpdateAction.OrientationChanged(
                orientationState.copy(
                    strategy,
                    orientationState.component2(),
                    orientationState.component3(),
                    orientationState.component4(),
                    null,
                ),
            ),
        )
    }
}
