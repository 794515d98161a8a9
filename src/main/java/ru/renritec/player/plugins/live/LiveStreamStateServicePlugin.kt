/*
 * Watches the player on the service side and sends a live or not-live event only when the current
 * item's live status differs from the last one sent. The listener is attached in onInit, and both
 * timeline changes and item transitions run the check.
 */
package ru.renritec.player.plugins.live

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import ru.renritec.player.core.PlaybackService
import ru.renritec.player.core.plugin.PlayerServicePlugin

class LiveStreamStateServicePlugin : PlayerServicePlugin(), Player.Listener {

    private var isLive = false

    private fun updateLiveState(){
        // A missing player counts as not live.
        val isCurrentMediaItemLive = player?.isCurrentMediaItemLive ?: false
        // The stored flag starts false, so a first item that is not live sends nothing.
        if (isLive == isCurrentMediaItemLive) return
        isLive = isCurrentMediaItemLive
        val event = if(isLive) LiveStreamStatePlugin.EVENT_STATE_LIVE else LiveStreamStatePlugin.EVENT_STATE_NOT_LIVE
        sendPluginEvent(event)
    }

    override fun onInit(playbackService: PlaybackService) {
        player?.addListener(this)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Transitions are skipped while the player is null or its timeline is empty.
        if (player?.currentTimeline?.isEmpty != false) return
        updateLiveState()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        updateLiveState()
    }
}
