/*
 * Writes playback range start and end positions, as millisecond strings, into the accumulated
 * storage. It tracks whether playback is on, whether a range is open and the last known position.
 * VideoStarted opens a range at the current position, and ProgressChanged only updates that
 * position. VideoStopped closes the range at the last position, and a user play/pause writes a
 * start plus, if a range is open, an end at the same point. Rewinds go to RewindPositionDelegate,
 * which calls back handleRewindPositions with a start and an end position.
 */
package one.premier.features.player.statanalytics.handheld.storewriters

import kotlinx.coroutines.CoroutineScope

import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParam
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.storewriters.interval.RewindPositionDelegate

class RangeStoreWriter(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage
) : StoreWriter(parametersStorage) {

    private var rangeStarted: Boolean = false
    private var playing: Boolean = false
    /**
     * Stays 0 until the first event that carries a position.
     */
    private var lastPositionMs: Long = DEFAULT_VALUE

    private val rewindPositionDelegate = RewindPositionDelegate(
        scope,
        ::handleRewindPositions
    )

    /**
     * Writes a start/end pair at startPosition, then, while playing, a second pair at endPosition.
     * It then moves lastPositionMs so a later VideoStopped ends at endPosition. Example: a rewind
     * from 10000 to 40000 while playing writes start "10000", end "10000", start "40000", end
     * "40000".
     */
    private fun handleRewindPositions(startPosition: Long, endPosition: Long) {
        with(parametersStorage) {
            put(AccumulatedParam.RangeStart(startPosition.toString()))
            put(AccumulatedParam.RangeEnd(startPosition.toString()))

            if (playing) {
                put(AccumulatedParam.RangeStart(endPosition.toString()))
                put(AccumulatedParam.RangeEnd(endPosition.toString()))
            }
        }

        lastPositionMs = endPosition
    }

    override fun processEvent(event: SourceEvent) {
        when(event) {
            is PlayerSourceEvents.VideoStarted -> {
                playing = true
                rangeStarted = true
                // Captured before the put so the stored start and later ends share the same
                // position source.
                lastPositionMs = event.playbackInfo.progressPositionMs
                parametersStorage.put(AccumulatedParam.RangeStart(lastPositionMs.toString()))
            }
            is PlayerSourceEvents.ProgressChanged -> {
                lastPositionMs = event.playbackInfo.progressPositionMs
            }
            is PlayerSourceEvents.VideoStopped -> {
                playing = false
                parametersStorage.put(AccumulatedParam.RangeEnd(lastPositionMs.toString()))
                // Closing the range means a later play/pause writes only a start until the next
                // VideoStarted.
                rangeStarted = false
            }
            is PlayerSourceEvents.PlayPauseChangedByUser -> {
                playing = event.isPlaying
                lastPositionMs = event.playbackInfo.progressPositionMs

                parametersStorage.put(AccumulatedParam.RangeStart(lastPositionMs.toString()))
                // Before any VideoStarted or after a VideoStopped, only the start is written; this
                // branch never opens a range itself.
                if (!rangeStarted) return

                parametersStorage.put(AccumulatedParam.RangeEnd(lastPositionMs.toString()))
            }
            is PlayerSourceEvents.Rewind -> {
                rewindPositionDelegate.onRewind(event)
            }
            else -> Unit
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0L
    }
}
