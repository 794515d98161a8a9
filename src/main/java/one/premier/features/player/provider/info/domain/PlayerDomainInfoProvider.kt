/*
 * Keeps the current PlayerDomainInfo and a separate fullscreen-player-running flag in two state
 * flows, exposed read-only as flows and as instant values. Opening the player screen resets the
 * whole snapshot, preparing a new video assigns a fresh random session id, and each player state
 * change copies in stage and PiP status, so onPlayerScreenOpened must come before the others or it
 * wipes their values.
 */
package one.premier.features.player.provider.info.domain

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isInPictureInPicture
import one.premier.features.player.provider.info.data.PlayerDomainInfo
import one.premier.features.player.provider.info.data.VideoType

class PlayerDomainInfoProvider {

    private val playerInfoMutableFlow = MutableStateFlow(PlayerDomainInfo())
    private val fullscreenPlayerRunningMutableFlow = MutableStateFlow(false)

    private val playerInfoState: StateFlow<PlayerDomainInfo> = playerInfoMutableFlow

    private val fullscreenPlayerRunningState: Flow<Boolean> = fullscreenPlayerRunningMutableFlow

    fun onPlayerScreenOpened(isFullscreenPlayer: Boolean) {
        // Builds a new object instead of copying, so session id, stage, video type and PiP return
        // to defaults.
        playerInfoMutableFlow.value = PlayerDomainInfo(isInFullscreen = isFullscreenPlayer)
    }

    fun onNewVideoPreparingStarted() {
        // Each call creates a new UUID, even when the same video is prepared again.
        playerInfoMutableFlow.update { it.copy(currentVideoSessionId = UUID.randomUUID().toString()) }
    }

    fun onPlayerStateChanged(playerState: PlayerState) {
        playerInfoMutableFlow.update {
            it.copy(
                playerStage = playerState.playerStage,
                isInPip = playerState.pictureInPictureState.isInPictureInPicture()
            )
        }
    }

    fun setVideoType(videoType: VideoType) {
        playerInfoMutableFlow.update { it.copy(videoType = videoType) }
    }

    fun setIsFullScreen(value: Boolean) {
        playerInfoMutableFlow.update { it.copy(isInFullscreen = value) }
    }

    fun setIsFullscreenPlayerRunning(isRunning: Boolean) {
        fullscreenPlayerRunningMutableFlow.update { isRunning }
    }

    fun getPlayerInfoFlow(): StateFlow<PlayerDomainInfo> = playerInfoState

    fun isFullscreenPlayerRunningFlow(): Flow<Boolean> = fullscreenPlayerRunningState

    fun getPlayerInfo(): PlayerDomainInfo = playerInfoState.value

    fun isFullscreenPlayerRunning(): Boolean = fullscreenPlayerRunningMutableFlow.value
}
