/*
 * Playback speed state: the selected speed defaults to SPEED_DEFAULT, the offered speeds stay null
 * until provided, and the enabled flag defaults to true.
 */
package one.premier.features.player.data

import kotlinx.collections.immutable.ImmutableList

import one.premier.features.player.playbackspeed.PlaybackSpeedType

data class PlaybackSpeedState(
    val currentPlaybackSpeed: PlaybackSpeedType = PlaybackSpeedType.SPEED_DEFAULT,
    val availableSpeeds: ImmutableList<PlaybackSpeedType>? = null,
    val isEnabled: Boolean = true,
)
