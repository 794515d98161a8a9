/*
 * Lists the settings dialog's user events. Object actions navigate between screens, and data class
 * actions carry the value the user chose. The reducer and middleware both receive every action.
 */
package one.premier.features.player.settings.model

import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.base.redux.api.IAction
import one.premier.features.player.playbackspeed.PlaybackSpeedType

sealed interface PlayerSettingsAction : IAction {
    data object OnBackClicked : PlayerSettingsAction
    data object OnSelectTextTracksClicked : PlayerSettingsAction
    data object OnSelectPlaybackSpeedClicked : PlayerSettingsAction
    data object OpenSelectQualityScreen : PlayerSettingsAction
    data class OnVideoQualitySelected(val quality: VideoQuality): PlayerSettingsAction
    /**
     * A null textTrackModel means subtitles turned off; the reducer stores the null as the current
     * track.
     */
    data class OnTextTrackSelected(val textTrackModel: TextTrackModel?) : PlayerSettingsAction
    data class OnPlaybackSpeedSelected(val playbackSpeed: PlaybackSpeedType) : PlayerSettingsAction
}
