/*
 * Pushes a timeline position to the timestamp flow and listener and recomputes the live offset,
 * doing nothing when there is no player or its state is NULL.
 */
package ru.welsavia.channelone.tv1player.ui

internal class TimelineUpdater(
    private val viewModel: ValvoroTVPlayerViewModel,
    private val position: Long,
) {
    suspend operator fun invoke() {
        val state = viewModel.player?.state ?: VideoPlayer.State.NULL
        if (state == VideoPlayer.State.NULL) {
            return
        }
        viewModel.mutableTimestamp.emit(position)
        viewModel.listeners.valvoroTVPlayerListener.onTimelineChanged(position)
        // Clamped at zero: a current timestamp of 10000 with position 7000 gives 3000, and with
        // position 12000 it gives 0.
        viewModel.liveTimeOffset =
            maxOf(0L, viewModel.videoPlayer.currentTimestamp - position)
        // Catch-up and DVR program checks are skipped while PREPARING.
        if (state == VideoPlayer.State.PREPARING) {
            return
        } else {
            viewModel.checkCatchupAvailable()
            viewModel.checkDvrProgramChange(position)
        }
    }
}
