/*
 * Shared player preferences held by PlayersManager; these defaults apply to a freshly built
 * manager.
 */
package one.premier.features.player.state.manager.config

import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.playbackspeed.PlaybackSpeedType

data class PlayersConfig(
    val preferredVideoQuality: VideoQuality = VideoQuality.Auto,
    val preferredPlaybackSpeed: PlaybackSpeedType = PlaybackSpeedType.SPEED_DEFAULT
)
