/*
 * Declares the callbacks fired when a playback speed, video quality or text track is picked in
 * player settings.
 */
package one.premier.features.player.presentation

import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.playbackspeed.PlaybackSpeedType

interface IPlayerSettingsListener {

    fun onPlaybackSpeedSelected(playbackSpeed: PlaybackSpeedType)

    fun onQualitySelected(videoQuality: VideoQuality)

    /**
     * The text track is nullable, so implementations must accept a selection with no track model.
     */
    fun onTextTrackSelected(textTrackModel: TextTrackModel?)
}
