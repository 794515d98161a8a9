/*
 * Records user playback actions in the accumulated storage. A play/pause toggle is written at once
 * as play or stop. Rewinds are debounced in the given scope, so a burst of them stores only the
 * direction of the last one. isPlaying follows VideoStarted, VideoStopped and the user's toggles.
 */
package one.premier.features.player.statanalytics.handheld.storewriters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents

class PlaybackActionsStoreWriter(
    private val scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage
) : StoreWriter(parametersStorage) {

    /**
     * Holds the pending debounce coroutine; each Rewind cancels it and replaces it with a new one.
     */
    private var rewindJob: Job? = null
    internal var isPlaying: Boolean = false

    override fun processEvent(event: SourceEvent) {

        when(event) {
            is PlayerSourceEvents.VideoStarted -> {
                isPlaying = true
            }

            is PlayerSourceEvents.VideoStopped -> {
                isPlaying = false
            }

            is PlayerSourceEvents.PlayPauseChangedByUser -> {
                isPlaying = event.isPlaying
                parametersStorage.put(
                    if (event.isPlaying) AccumulatedParam.EventAction.play
                    else AccumulatedParam.EventAction.stop
                )
            }

            is PlayerSourceEvents.Rewind -> {
                // Read into a local so the launched coroutine keeps this event's direction.
                val isForward = event.isForward
                rewindJob?.cancel()
                // Debounces consecutive rewinds, only the last one is saved
                rewindJob = scope.launch {
                    // Example: a forward rewind at 0 ms and a backward one at 300 ms. The first
                    // job is cancelled during its delay, and only rewindBackward is saved, at
                    // about 800 ms.
                    delay(REWIND_DEBOUNCE)
                    saveValue(
                        if (isForward) AccumulatedParam.EventAction.rewindForward
                        else AccumulatedParam.EventAction.rewindBackward
                    )
                }
            }

            else -> Unit
        }

    }

    /**
     * Writes an action straight to storage; the debounced rewind path uses it.
     */
    internal fun saveValue(action: AccumulatedParam.EventAction) {
        parametersStorage.put(action)
    }

    companion object {
        /**
         * Debounce window in milliseconds, passed to delay.
         */
        private const val REWIND_DEBOUNCE = 500L
    }
}
