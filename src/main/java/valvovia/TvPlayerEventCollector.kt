/*
 * Routes values from a flow into the TV player fragment, choosing the handling by kind: UI events
 * go to the fragment's handler, programs refresh the live panel's times and title, and any other
 * kind treats values as progress.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector

import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent

internal class TvPlayerEventCollector public constructor(
    private val fragment: ValvoroTVPlayerFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as PlayerUiEvent
                fragment.handlePlayerUiEvent(value)
            }

            1 -> {
                value as Program
                fragment.liveStreamVideoPanel.setProgramTimes(value)
                fragment.liveStreamVideoPanel.setProgramTitle(value.title)
                fragment.updateContentMode(fragment.viewModel.getCurrentContentMode())
            }

            else -> {
                // Any Number is accepted and truncated to Long, so a Double progress loses its
                // fraction.
                value as Number
                fragment.liveStreamVideoPanel.updateCurrentProgress(value.toLong())
            }
        }
    }
}
