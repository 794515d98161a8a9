/*
 * Immutable snapshot of the player viewer, which starts as Playing with settings Closed and
 * default restrictions and cue points.
 */
package one.premier.features.player.state.viewer

import one.premier.features.player.data.CuePointState
import one.premier.features.player.data.Restrictions
import one.premier.features.player.state.viewer.settings.VideoSettingsState

data class PlayerViewerState(
    val videoId: String,
    val playbackState: PlaybackState = PlaybackState.Playing,
    val videoSettingsState: VideoSettingsState = VideoSettingsState.Closed,
    val restrictions: Restrictions = Restrictions(),
    val cuePointState: CuePointState = CuePointState(),
    val currentQualityIndex: Int,
    val currentAudioTrackIndex: Int,
    val currentTextTrackIndex: Int,
)
