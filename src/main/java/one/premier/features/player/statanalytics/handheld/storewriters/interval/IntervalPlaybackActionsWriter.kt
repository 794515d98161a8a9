/*
 * Writes the user-facing playback action (play, stop, rewind forward or backward) into the
 * parameter storage. It tracks whether video is playing from start/stop and user play/pause
 * events, and writes play again at the start of each interval while playing. Bursts of rewinds of
 * any kind collapse into one debounced action.
 */
package one.premier.features.player.statanalytics.handheld.storewriters.interval

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.IntervalsStatEvent
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents

internal class IntervalPlaybackActionsWriter(
    private val scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage
) : StoreWriter(
    parametersStorage = parametersStorage
) {

    /**
     * Pending debounced rewind write; cancelling it drops an earlier rewind of the same burst.
     */
    private var rewindJob: Job? = null

    internal var playing: Boolean = false

    override fun processEvent(event: SourceEvent) {
        when (event) {
            is PlayerSourceEvents.VideoStarted -> {
                playing = true
            }

            is PlayerSourceEvents.VideoStopped -> {
                playing = false
            }

            is IntervalsStatEvent.IntervalStarted -> {
                // Nothing is written for an interval that starts while paused.
                if (playing) {
                    parametersStorage.put(AccumulatedParam.EventAction.play)
                }
            }

            is PlayerSourceEvents.PlayPauseChangedByUser -> {
                playing = event.isPlaying

                parametersStorage.put(
                    if (event.isPlaying) {
                        AccumulatedParam.EventAction.play
                    } else {
                        AccumulatedParam.EventAction.stop
                    }
                )
            }

            is PlayerSourceEvents.Rewind -> {
                val isForward = event.isForward
                rewindJob?.cancel()
                // Debounce: only the last rewind in a series is saved
                rewindJob = scope.launch {
                    // Example: forward at 0 ms, backward at 300 ms. The first job is cancelled and
                    // only rewindBackward is written, at about 800 ms.
                    delay(REWIND_DEBOUNCE)
                    saveValue(
                        if (isForward) {
                            AccumulatedParam.EventAction.rewindForward
                        } else {
                            AccumulatedParam.EventAction.rewindBackward
                        }
                    )
                }
            }
        }
    }

    /**
     * Writes the action as given. The debounced rewind job also calls this from a coroutine in
     * scope.
     */
    internal fun saveValue(action: AccumulatedParam.EventAction) {
        parametersStorage.put(action)
    }

    private companion object {
        /**
         * Milliseconds of quiet after the last rewind before its action is written.
         */
        const val REWIND_DEBOUNCE = 500L
    }
}
