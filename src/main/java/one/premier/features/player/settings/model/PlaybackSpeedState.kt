/*
 * Holds the playback speed picker's state: the selected speed, an optional list of offered speeds,
 * and whether the control is enabled.
 */
package one.premier.features.player.settings.model

import kotlinx.collections.immutable.ImmutableList
import one.premier.features.player.playbackspeed.PlaybackSpeedType

data class PlaybackSpeedState(
    val currentPlaybackSpeed: PlaybackSpeedType = PlaybackSpeedType.SPEED_DEFAULT,
    val availableSpeeds: ImmutableList<PlaybackSpeedType>? = null,
    val isEnabled: Boolean = true
)
