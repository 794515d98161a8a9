package valvovia

import kotlinx.coroutines.flow.FlowCollector

import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent

/**
 * Serves three flows chosen by kind: 0 for UI events, 1 for the current program, anything else for
 * progress.
 */
internal class TvPlayerEventCollector public constructor(
    private val fragment: ValvoroTVPlayerFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as PlayerUiEvent
                fragment.handlePlayerUiEvent(p1)
            }

            1 -> {
                p1 as Program
                fragment.liveStreamVideoPanel.setProgramTimes(p1)
                fragment.liveStreamVideoPanel.setProgramTitle(p1.title)
                // Re-applies the current content mode after a program change.
                fragment.updateContentMode(fragment.viewModel.getCurrentContentMode())
            }

            else -> {
                p1 as Number
                fragment.liveStreamVideoPanel.updateCurrentProgress(p1.toLong())
            }
        }
    }
}
