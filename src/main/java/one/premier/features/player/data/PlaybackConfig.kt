/*
 * Immutable playback preferences; the defaults are automatic quality, default speed and no text
 * track.
 */
package one.premier.features.player.data

import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.playbackspeed.PlaybackSpeedType

data class PlaybackConfig(
    val preferredVideoQuality: VideoQuality = VideoQuality.Auto,
    val preferredPlaybackSpeed: PlaybackSpeedType = PlaybackSpeedType.SPEED_DEFAULT,
    val preferredTextTrack: TextTrackModel? = null,
)
