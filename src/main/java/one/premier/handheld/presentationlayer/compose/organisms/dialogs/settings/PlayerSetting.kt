/*
 * Models one choice in the player settings list: a playback speed, a video quality or a text
 * track, each holding the value it selects.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings

import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.playbackspeed.PlaybackSpeedType

/**
 * Because the class is sealed, these three subclasses are the only cases, so when expressions over
 * PlayerSetting need no else branch.
 */
sealed class PlayerSetting {
    data class PlaybackSpeed(val playbackSpeedType: PlaybackSpeedType) : PlayerSetting()
    data class Quality(val videoQuality: VideoQuality) : PlayerSetting()
    /**
     * A null track is allowed here and is passed on unchanged to both the label and the action
     * mapping.
     */
    data class TextTrack(val textTrack: TextTrackModel?) : PlayerSetting()
}
