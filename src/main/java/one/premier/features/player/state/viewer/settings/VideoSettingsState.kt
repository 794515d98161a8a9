/*
 * Models which settings picker the video player shows: Closed when none is open, otherwise one
 * variant per picker, each carrying the immutable list of options the viewer can choose from.
 */
package one.premier.features.player.state.viewer.settings

import kotlinx.collections.immutable.ImmutableList

import one.premier.base.player.data.AudioTrackModel
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality

sealed interface VideoSettingsState {

    data object Closed : VideoSettingsState

    data class PickQuality(
        val qualities: ImmutableList<VideoQuality>,
    ) : VideoSettingsState

    data class PickAudioTrack(
        val audioTracks: ImmutableList<AudioTrackModel>,
    ) : VideoSettingsState

    data class PickTextTrack(
        val textTracks: ImmutableList<TextTrackModel>,
    ) : VideoSettingsState
}
