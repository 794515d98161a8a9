/*
 * Records a rewind in the interval playback statistics after a half-second pause. It then also
 * stores a play action if playback is still running. Because of the wait, the playing flag is read
 * after the delay, not at the moment of the rewind.
 */
package valvovia

import kotlinx.coroutines.delay
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.handheld.storewriters.interval.IntervalPlaybackActionsWriter

/**
 * @param rewindForward - [true] è la direzione FORWARD, altrimenti - BACKWARD
 */
internal class RewindActionWriterJob(private val rewindForward: Boolean, private val intervalPlaybackActionsWriter: IntervalPlaybackActionsWriter) {
    suspend fun run() {
        // delay can be cancelled, so cancelling the coroutine during these 500 ms drops both
        // writes.
        delay(500L)
        intervalPlaybackActionsWriter.saveValue(
            action = if (rewindForward) AccumulatedParam.EventAction.rewindForward else AccumulatedParam.EventAction.rewindBackward
        )

        //после перемотки сохраняем action = play, если идёт воспроизведение
        if (intervalPlaybackActionsWriter.playing) {
            intervalPlaybackActionsWriter.saveValue(
                action = AccumulatedParam.EventAction.play
            )
        }
    }

}
