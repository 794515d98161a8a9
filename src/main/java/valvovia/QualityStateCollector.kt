/*
 * Collector for player quality updates that forwards only new lists of available qualities to the
 * view model's fetch listener.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.PlayerQualityState
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class QualityStateCollector(val valvoroTVPlayerViewModel: ValvoroTVPlayerViewModel) : suspend (PlayerQualityState) -> Unit {

    override suspend fun invoke(value: PlayerQualityState) {
        // Empty and QualityChanged are matched explicitly and ignored.
        when (value) {
            is PlayerQualityState.AvailableQualitiesChanged -> {
                // The safe call skips delivery when no listener is set, and the qualities are then
                // dropped rather than kept.
                valvoroTVPlayerViewModel.listeners.fetchAvailableQualitiesListener?.onFetchAvailableQualities(
                    value.qualities
                )
            }
            is PlayerQualityState.Empty,
            is PlayerQualityState.QualityChanged -> {}
        }
    }
}
