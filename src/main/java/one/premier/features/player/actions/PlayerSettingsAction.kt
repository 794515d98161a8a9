/*
 * A sealed hierarchy of every input the player settings screen accepts, so handlers can match on
 * it exhaustively. Init brings the profile flag and optional arguments. The Clicked objects open
 * or leave a menu, and the Selected classes carry the chosen quality, subtitle track or speed.
 */
package one.premier.features.player.actions

import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.data.PlayerSettingsArguments
import one.premier.features.player.playbackspeed.PlaybackSpeedType

internal sealed class PlayerSettingsAction {

    data class Init(
        val isChildProfile: Boolean,
        val settingsArgs: PlayerSettingsArguments?
    ) : PlayerSettingsAction()

    data object OnCloseClicked : PlayerSettingsAction()

    data object OnBackClicked : PlayerSettingsAction()

    data class OnVideoQualitySelected(val quality: VideoQuality) : PlayerSettingsAction()

    data object OnSelectQualitiesClicked : PlayerSettingsAction()

    data object OnSelectTextTracksClicked : PlayerSettingsAction()

    /**
     * A null track is shown by getUiLabel as turning subtitles off.
     */
    data class OnTextTrackSelected(val textTrackModel: TextTrackModel?) : PlayerSettingsAction()

    data object OnSelectPlaybackSpeedClicked : PlayerSettingsAction()

    data class OnPlaybackSpeedSelected(val playbackSpeed: PlaybackSpeedType) : PlayerSettingsAction()
}
