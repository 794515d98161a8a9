/*
 * Packs the player's current choices and selectable options into one Parcelable value built from a
 * PlayerState. fromState takes the current values from the state's playback config and pairs each
 * option list with an enabled flag.
 */
package one.premier.features.player.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.playbackspeed.PlaybackSpeedType

@Parcelize
data class PlayerSettingsArguments(
    val currentVideoQuality: VideoQuality,
    val currentTextTrack: TextTrackModel?,
    val currentPlaybackSpeed: PlaybackSpeedType?,
    val videoQualities: PlayerSettings<VideoQuality>,
    val textTracks: PlayerSettings<TextTrackModel>,
    val playbackSpeeds: PlayerSettings<PlaybackSpeedType>,
) : Parcelable {

    companion object {
        /**
         * Suppresses the warning for the cast below; the leading null stays in the list at runtime
         * despite its List<TextTrackModel> type.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromState(
            playerState: PlayerState,
            isPlaybackSpeedSettingEnabled: Boolean,
        ): PlayerSettingsArguments {
            // Leading null entry: a state with no tracks gives [null], and tracks a and b give
            // [null, a, b].
            val textTracks: MutableList<TextTrackModel?> = mutableListOf(null)
            playerState.textTracks?.let { textTracks.addAll(it) }

            // Live streams only offer Auto and Lowest; other content offers everything except Lowest.
            val videoQualities: List<VideoQuality> = playerState.videoQualities
                ?.filter {
                    // A null source or a null isLiveStream counts as not live. Example: [Auto,
                    // Lowest, High] gives [Auto, Lowest] when live and [Auto, High] otherwise; a
                    // missing list gives [Auto].
                    if (playerState.mediaContentSource?.isLiveStream == true) {
                        it == VideoQuality.Auto || it == VideoQuality.Lowest
                    } else {
                        it != VideoQuality.Lowest
                    }
                } ?: listOf(VideoQuality.Auto)

            // Current values come straight from the preferences and are not checked against the
            // built lists; the speed list is always empty and only its enabled flag comes from the
            // caller.
            return PlayerSettingsArguments(
                currentVideoQuality = playerState.playbackConfig.preferredVideoQuality,
                currentTextTrack = playerState.playbackConfig.preferredTextTrack,
                currentPlaybackSpeed = playerState.playbackConfig.preferredPlaybackSpeed,
                videoQualities = PlayerSettings(
                    value = videoQualities,
                    isEnabled = true,
                ),
                textTracks = PlayerSettings(
                    value = textTracks as List<TextTrackModel>,
                    isEnabled = true,
                ),
                playbackSpeeds = PlayerSettings(
                    value = emptyList<PlaybackSpeedType>(),
                    isEnabled = isPlaybackSpeedSettingEnabled,
                ),
            )
        }
    }
}
