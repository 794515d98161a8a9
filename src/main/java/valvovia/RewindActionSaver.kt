/*
 * Records a rewind after a half-second pause, then a play action if playback is running.
 */
package valvovia

import kotlinx.coroutines.delay
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam.EventAction
import one.premier.features.player.statanalytics.handheld.storewriters.PlaybackActionsStoreWriter

class RewindActionSaver(
    private val forward: Boolean, private val writer: PlaybackActionsStoreWriter
) {
    suspend operator fun invoke() {
        // If the caller's coroutine is cancelled during this wait, nothing is recorded.
        delay(500L)
        writer.saveValue(if (forward) EventAction.rewindForward else EventAction.rewindBackward)
        // Checked only after the rewind action is saved.
        if (writer.isPlaying) {
            writer.saveValue(EventAction.play)
        }
    }
}
