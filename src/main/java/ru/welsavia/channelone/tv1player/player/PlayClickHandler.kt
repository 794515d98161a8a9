/*
 * Handles a play click. It ends the pause statistics, tries a pause-roll ad slot suited to the
 * content type and restores a saved VOD or DVR start position. It then notifies the callbacks and
 * sends one heartbeat.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.Loggi

class PlayClickHandler(
    private val player: ModernValvoroTVPlayer,
) {

    suspend operator fun invoke() {
        player.statisticTracker?.mainContentPauseEnd()
        val contentType = player.contentModeManager.toPlayerContentType()
        when (contentType) {
            is VideoPlayer.ContentType.NULL,
            is VideoPlayer.ContentType.RESTRICTION,
            is VideoPlayer.ContentType.ADVERT,
            is VideoPlayer.ContentType.GEO_BLOCKED -> {
                Loggi.d("content type", player.contentModeManager.toPlayerContentType().toString())
            }
            is VideoPlayer.ContentType.MAIN -> {
                // The pause-roll check receives backToLiveTime, which is zeroed only when the slot
                // is actually tried.
                if (player.isNeedTryShowPauseRoll(player.backToLiveTime) && player.isPlayerShown()) {
                    player.backToLiveTime = 0L
                    player.playerAdManager.tryShowPauseRollSlot()
                }

            }
            is VideoPlayer.ContentType.DVR, is VideoPlayer.ContentType.VOD -> {
                if (player.isNeedTryShowCatchupPauseRoll(player.backToLiveTime) && player.isPlayerShown()) {
                    player.backToLiveTime = 0L
                    player.playerAdManager.tryShowCatchupPauseRollSlot()
                }
                // DVR and VOD always show the video view with the loading indicator, whether or
                // not a pause-roll was tried.
                player.showVideo(setVideoViewVisible = true, setMainUiVisible = false, setLoadingIndicatorVisible = true)
            }
        }
        // These checks read player.contentType, not the value returned by contentModeManager
        // above. PlayerStateHandler clears the saved positions once STARTED arrives, so they are
        // used only until playback starts.
        if (player.contentType is VideoPlayer.ContentType.VOD) {
            player.startedPositions.vodPositionMs?.let {
                player.seekTo(it.toLong())
            }
        }
        if (player.contentType is VideoPlayer.ContentType.DVR) {
            player.startedPositions.dvrPositionMs?.let {
                player.seekToDvr(
                    dvrOffset = it.toLong()
                )
            }
        }
        player.playerCallbacks.onPlayClick()
        player.heartbeatTracker?.sendSingleHeartbeatTns()
    }
}
