/*
 * Sealed IPatch set for the settings picker: Close carries nothing, while each Open case carries
 * the full option list for one picker.
 */
package one.premier.features.player.state.viewer.settings

import kotlinx.collections.immutable.ImmutableList
import one.premier.base.player.data.AudioTrackModel
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.base.redux.api.IPatch

sealed interface VideoSettingsPatch : IPatch {
    data object Close : VideoSettingsPatch

    /**
     * ImmutableList means the carried options cannot be changed through this reference once the
     * patch is built.
     */
    data class OpenQualityPicker(
        val qualities: ImmutableList<VideoQuality>
    ) : VideoSettingsPatch

    data class OpenAudioTrackPicker(
        val audioTracks: ImmutableList<AudioTrackModel>
    ) : VideoSettingsPatch

    data class OpenTextTrackPicker(
        val textTracks: ImmutableList<TextTrackModel>
    ) : VideoSettingsPatch
}
