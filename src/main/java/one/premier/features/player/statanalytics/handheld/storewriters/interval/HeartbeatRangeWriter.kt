/*
 * Turns player and interval events into RangeStart/RangeEnd playback-position pairs in the shared
 * parameter storage. Each event updates the tracked play state and position. Interval boundaries
 * and user play/pause then write range edges at that position. Rewinds go through
 * RewindPositionDelegate, whose callback writes pairs at the rewind's origin and landing positions
 * and then moves the tracked position to the landing point.
 */
package one.premier.features.player.statanalytics.handheld.storewriters.interval

import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.IntervalsStatEvent
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents

class HeartbeatRangeWriter(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage
) : StoreWriter(parametersStorage) {

    /**
     * Decides whether interval starts and rewinds open a range at the current position.
     */
    private var playing: Boolean = false
    private var progressPositionMs: Long = DEFAULT_VALUE
    /**
     * Set when an interval finished while paused. That finish already wrote the RangeEnd, so the
     * next user play/pause must not write another one.
     */
    private var rangeEndPending: Boolean = false

    private val rewindDelegate = RewindPositionDelegate(scope) { startPosition, endPosition ->
        parametersStorage.put(AccumulatedParam.RangeStart(startPosition.toString()))
        parametersStorage.put(AccumulatedParam.RangeEnd(startPosition.toString()))

        if (playing) {
            parametersStorage.put(AccumulatedParam.RangeStart(endPosition.toString()))
            parametersStorage.put(AccumulatedParam.RangeEnd(endPosition.toString()))
        }

        // Later interval boundaries use the landing position. For double-click rewinds the
        // delegate calls this from a coroutine after its debounce, not during processEvent.
        progressPositionMs = endPosition
    }

    override fun processEvent(event: SourceEvent) {
        when (event) {
            is PlayerSourceEvents.VideoStarted -> {
                playing = true
                progressPositionMs = event.playbackInfo.progressPositionMs
            }

            is PlayerSourceEvents.ProgressChanged -> {
                progressPositionMs = event.playbackInfo.progressPositionMs
            }

            is PlayerSourceEvents.VideoStopped -> {
                playing = false
            }

            is PlayerSourceEvents.PlayPauseChangedByUser -> {
                playing = event.isPlaying
                progressPositionMs = event.playbackInfo.progressPositionMs

                parametersStorage.put(AccumulatedParam.RangeStart(progressPositionMs.toString()))

                // Example: while paused at 5000, IntervalFinished writes RangeEnd 5000 and sets
                // the flag. Pressing play at 5000 then writes only RangeStart 5000 and clears the
                // flag.
                if (rangeEndPending) {
                    rangeEndPending = false
                } else {
                    parametersStorage.put(AccumulatedParam.RangeEnd(progressPositionMs.toString()))
                }
            }

            is PlayerSourceEvents.Rewind -> {
                rewindDelegate.onRewind(event)
            }

            is IntervalsStatEvent.IntervalStarted -> {
                // While paused no range opens here; the next user play writes the start instead.
                if (playing) {
                    parametersStorage.put(AccumulatedParam.RangeStart(progressPositionMs.toString()))
                }
            }

            is IntervalsStatEvent.IntervalFinished -> {
                parametersStorage.put(AccumulatedParam.RangeEnd(progressPositionMs.toString()))
                rangeEndPending = !playing
            }
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0L
    }
}
