/*
 * Suspend block that waits the given time, then hides the video panel through the presenter, but
 * only if the player state it reads is STARTED.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.welsavia.channelone.tv1player.player.VideoPanelPresenter
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

class HideVideoPanelAfterDelay
    (
    val delayMillis: Long,
    val panelPresenter: VideoPanelPresenter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        // The state is checked after the delay, so if it has left STARTED during the wait, nothing
        // is hidden.
        if (panelPresenter.b.currentState == VideoPlayer.State.STARTED) {
            panelPresenter.a.hide()
        }
    }
}
