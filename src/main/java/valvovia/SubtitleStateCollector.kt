/*
 * Maps each player subtitle state to one view-model call: an on/off change goes to the tracker
 * manager, a new subtitle list goes to the availability listener, and Empty is ignored.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.PlayerSubtitleState
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

// Forwards subtitle state changes to the view model
class SubtitleStateCollector(
    val viewModel: ValvoroTVPlayerViewModel,
) {
    fun collect(state: PlayerSubtitleState) {
        when (state) {
            is PlayerSubtitleState.SubtitleChanged -> {
                viewModel.trackerManager.setSubtitlesEnabled(state.isEnabled)
            }
            is PlayerSubtitleState.AvailableSubtitlesChanged -> {
                // Nothing happens when no listener is set.
                viewModel.listeners.onSubtitlesAvailableListener?.onSubtitlesAvailable(state.subtitles)
            }
            is PlayerSubtitleState.Empty -> {
                // No action required
            }
        }
    }
}
