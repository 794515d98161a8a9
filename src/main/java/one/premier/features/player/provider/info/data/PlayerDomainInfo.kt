/*
 * Immutable snapshot of session id, stage, video type and fullscreen and PiP flags; defaults
 * describe an undefined player.
 */
package one.premier.features.player.provider.info.data

import one.premier.features.player.data.PlayerStage

data class PlayerDomainInfo(
    val currentVideoSessionId: String = "",
    val playerStage: PlayerStage = PlayerStage.UNDEFINED,
    val videoType: VideoType = VideoType.VIDEO,
    val isInFullscreen: Boolean = false,
    val isInPip: Boolean = false
)
