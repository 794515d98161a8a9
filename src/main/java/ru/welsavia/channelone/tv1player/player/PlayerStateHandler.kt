/*
 * Reacts to player state changes. PREPARED restores subtitle preferences and STARTED drops the
 * saved start positions. ERROR either switches to a blackout for geo-blocked or restricted
 * content, or records the failure and stops playback. Apart from that blackout path, every change
 * is then forwarded to the constructor service manager and the tracker state.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.flow.FlowCollector
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

/**
 * Applies each player state change to ModernValvoroTVPlayer. Empty states are ignored.
 */
class PlayerStateHandler(val player: ModernValvoroTVPlayer) : FlowCollector<PlayerState> {

    override suspend fun emit(value: PlayerState) {
        when (value) {
            is PlayerState.PlayerStateChanged -> {
                when (value.contentType.state) {
                    is VideoPlayer.State.PREPARED -> {
                        player.restoreSubtitlePref()
                    }
                    is VideoPlayer.State.STARTED -> {
                        // Once playback has started, PlayClickHandler no longer needs the saved
                        // VOD or DVR positions.
                        if (player.startedPositions.dvrPositionMs != null || player.startedPositions.vodPositionMs != null) {
                            player.startedPositions.clear()
                        }
                    }
                    is VideoPlayer.State.ERROR -> {

                        // The return below skips the failure statistics and also the forwarding at
                        // the end of emit.
                        if (value.contentType is VideoPlayer.ContentType.GEO_BLOCKED ||
                            value.contentType is VideoPlayer.ContentType.RESTRICTION
                        ) {
                            player.isRestrictionShown = true
                            player.startDefaultBlackout()
                            player.videoPlayer.getContentType().copyWithState(VideoPlayer.State.STOPPED)
                                .also { player.videoPlayer.setState(it) }

                            return
                        }

                        // The cast holds because this branch only runs for an ERROR state.
                        val exception = (value.contentType.state as VideoPlayer.State.ERROR).exception
                        player.statisticTracker?.streamFail(exception)

                        player.lastException = exception

                        // Main content tracking and the heartbeat end only when the player is not
                        // in STARTED.
                        if (player.state != VideoPlayer.State.STARTED) {
                            player.trackMainContentEnd()
                            player.stopHeartbeatOnMainContentPlaying()
                        }

                        // The stored time is refreshed only when more than 10 000 ms have passed
                        // since it was set. For example, with a stored time of 0, errors at 4 000
                        // and 12 000 ms keep 0 and then store 12 000.
                        if (System.currentTimeMillis() - player.lastExceptionTime > 10000L) {
                            player.lastExceptionTime = System.currentTimeMillis()
                        }
                        player.videoPlayer.getContentType().copyWithState(VideoPlayer.State.STOPPED)
                            .also { player.videoPlayer.setState(it) }
                        player.playerCallbacks.onMainVideoPlaybackError()
                    }
                    else -> {}
                }

                player.constructorServiceManager.onStateChanged(value.contentType.state)
                player.updateTrackerState(value.contentType.state, value.contentType)
            }
            is PlayerState.Empty -> {}
        }
    }

}
