/*
 * Forwards each metadata timestamp to the panel listener as a timeline change, except while the
 * presenter's player holds VOD content; empty states are ignored.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.flow.FlowCollector
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

internal class VideoPanelMetadataHandler(val presenter: VideoPanelPresenter) : FlowCollector<MetadataState> {

    override suspend fun emit(value: MetadataState) {
        when (value) {
            is MetadataState.MetadataChanged -> {
                if (presenter.player.getContentType() !is VideoPlayer.ContentType.VOD) {
                    presenter.listener?.onTimeLineChanged(value.timestamp)
                }
            }
            is MetadataState.Empty -> {}
        }
    }
}
