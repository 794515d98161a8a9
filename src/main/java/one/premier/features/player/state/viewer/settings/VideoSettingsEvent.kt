/*
 * Sealed IAction set for choices made in video settings; each case carries exactly one selected
 * quality, audio track or text track, and data-class equality compares that item.
 */
package one.premier.features.player.state.viewer.settings

import one.premier.base.player.data.AudioTrackModel
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.base.redux.api.IAction

sealed interface VideoSettingsEvent : IAction {
    data class QualitySelected(
        val quality: VideoQuality
    ) : VideoSettingsEvent

    data class AudioTrackSelected(
        val audioTrack: AudioTrackModel
    ) : VideoSettingsEvent

    data class TextTrackSelected(
        val textTrack: TextTrackModel
    ) : VideoSettingsEvent
}
