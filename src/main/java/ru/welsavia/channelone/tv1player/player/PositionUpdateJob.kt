/*
 * Polls once per second until its coroutine is cancelled, and for VOD content only reports the
 * absolute playback time to the listener and the metadata bus.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.delay
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.MetadataStateBus

internal suspend fun VideoPanelPresenter.updatePosition() {
    while (true) {
        // Base plus player offset, e.g. 60,000 + 2,500 gives 62,500 ms.
        val currentTimestamp = baseTimestampMillis + player.currentPosition
        if (player.getContentType() is VideoPlayer.ContentType.VOD) {
            listener?.onTimeLineChanged(currentTimestamp)
            MetadataStateBus.postMetadataState(MetadataState.MetadataChanged(currentTimestamp))
        }
        delay(1000)
    }
}
