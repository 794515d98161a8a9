/*
 * Lists the setting kinds a player settings entry can hold: video quality, playback speed or text
 * track, each wrapping its own value.
 */
package one.premier.features.player.settings

import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.playbackspeed.PlaybackSpeedType

internal sealed class PlayerSetting {
    data class Quality(val videoQuality: VideoQuality) : PlayerSetting()
    data class PlaybackSpeed(val playbackSpeedType: PlaybackSpeedType) : PlayerSetting()
    /**
     * The track may be null, so a text-track setting can exist without a track model.
     */
    data class TextTrack(val textTrack: TextTrackModel?) : PlayerSetting()
}
