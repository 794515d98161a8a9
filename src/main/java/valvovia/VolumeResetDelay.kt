/*
 * Waits two seconds, then dispatches a copy of the given volume with isVisible set to false.
 * Cancelling the coroutine during the delay skips the dispatch.
 */
package valvovia

import kotlinx.coroutines.delay
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.Volume
import one.premier.features.player.middlewares.delegates.ui.OnVerticalDragUIActionDelegate

internal class VolumeResetDelay(
    private val delegate: OnVerticalDragUIActionDelegate,
    private val volume: Volume
) {
    suspend operator fun invoke() {
        delay(2000)
        delegate.dispatcher.dispatch(UpdateAction.UpdateGesture.UpdateVolume(volume.copy(isVisible = false)))
    }
}
