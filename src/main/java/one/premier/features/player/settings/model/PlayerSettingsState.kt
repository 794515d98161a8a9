/*
 * Holds the whole player settings screen state: which screen is shown, whether the profile is a
 * child's, and separate sub-states for video quality, playback speed and text tracks. The
 * companion build function derives a fresh state from a PlayerState. It takes current choices from
 * playbackConfig and option lists from the settings helpers, leaving currentScreen at Default.
 */
package one.premier.features.player.settings.model

import kotlinx.collections.immutable.toImmutableList

import one.premier.features.player.data.PlayerState
import one.premier.features.player.playbackspeed.PlaybackSpeedType
import one.premier.features.player.utils.getSettingsTextTracks
import one.premier.features.player.utils.getSettingsVideoQualities

internal data class PlayerSettingsState(
    val currentScreen: SettingsScreen = SettingsScreen.Default,
    val isChildProfile: Boolean = false,
    val qualityState: QualityState = QualityState(),
    val playbackSpeedState: PlaybackSpeedState = PlaybackSpeedState(),
    val textTracksState: TextTracksState = TextTracksState(),
) {

    companion object {

        /**
         * Quality and text track sections are always enabled. Only the speed section follows the
         * caller's flag.
         */
        fun build(
            playerState: PlayerState,
            showPlaybackSpeed: Boolean,
        ): PlayerSettingsState {
            return PlayerSettingsState(
                isChildProfile = playerState.playerConfig.isChildProfile,
                qualityState = QualityState(
                    currentQuality = playerState.playbackConfig.preferredVideoQuality,
                    availableQualities = playerState.getSettingsVideoQualities().toImmutableList(),
                    isEnabled = true,
                ),
                playbackSpeedState = PlaybackSpeedState(
                    currentPlaybackSpeed = playerState.playbackConfig.preferredPlaybackSpeed,
                    availableSpeeds = emptyList<PlaybackSpeedType>().toImmutableList(),
                    isEnabled = showPlaybackSpeed,
                ),
                textTracksState = TextTracksState(
                    currentTextTrack = playerState.playbackConfig.preferredTextTrack,
                    textTracks = playerState.getSettingsTextTracks().toImmutableList(),
                    isEnabled = true,
                ),
            )
        }

    }
}
