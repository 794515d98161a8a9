/*
 * Computes the next state of the player settings dialog from the current state and an action, and
 * has no side effects. Init fills the quality, speed and subtitle sections from the action's
 * optional arguments. The click actions move currentScreen between Default and the three
 * sub-screens. Picking a speed or text track stores it and returns to Default. The reducer holds
 * no state of its own, so callers must keep the returned state and pass it back on the next call.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings

import kotlinx.collections.immutable.toImmutableList

import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.actions.PlayerSettingsAction
import one.premier.features.player.data.PlaybackSpeedState
import one.premier.features.player.data.QualityState
import one.premier.features.player.data.SettingsScreen
import one.premier.features.player.data.SettingsState
import one.premier.features.player.data.TextTracksState
import one.premier.features.player.playbackspeed.PlaybackSpeedType

class PlayerSettingsReducer {

    /**
     * Every branch builds a new SettingsState with copy, so the state passed in is never changed
     * in place, and any action not matched below returns currentState as is.
     */
    fun reduce(currentState: SettingsState, action: PlayerSettingsAction): SettingsState =
        when (action) {
            is PlayerSettingsAction.Init -> {
                val isChildProfile = action.isChildProfile
                // When settingsArgs is null, each section falls back to defaults: for example,
                // Init with no args gives quality Auto, an empty quality list and enabled false.
                val qualityState = QualityState(
                    currentVideoQuality = action.settingsArgs?.currentVideoQuality
                        ?: VideoQuality.Auto,
                    videoQualities = action.settingsArgs?.videoQualities?.value.orEmpty()
                        .toImmutableList(),
                    enabled = action.settingsArgs?.videoQualities?.isEnabled ?: false
                )
                val playbackSpeedState = PlaybackSpeedState(
                    currentPlaybackSpeed = action.settingsArgs?.currentPlaybackSpeed
                        ?: PlaybackSpeedType.SPEED_DEFAULT,
                    playbackSpeeds = action.settingsArgs?.playbackSpeeds?.value.orEmpty()
                        .toImmutableList(),
                    enabled = action.settingsArgs?.playbackSpeeds?.isEnabled ?: false
                )
                // Unlike quality and speed, the current text track has no default and stays null
                // when the arguments give none.
                val textTracksState = TextTracksState(
                    currentTextTrack = action.settingsArgs?.currentTextTrack,
                    textTracks = action.settingsArgs?.textTracks?.value.orEmpty()
                        .toImmutableList(),
                    enabled = action.settingsArgs?.textTracks?.isEnabled ?: false
                )

                // currentScreen is kept as it was, so Init does not reset navigation.
                currentState.copy(
                    childProfile = isChildProfile,
                    qualityState = qualityState,
                    playbackSpeedState = playbackSpeedState,
                    textTracksState = textTracksState
                )
            }

            is PlayerSettingsAction.OnBackClicked -> {
                // Back from a sub-screen returns to Default, and on Default or any other screen it
                // leaves the state unchanged.
                when (currentState.currentScreen) {
                    SettingsScreen.VideoQuality,
                    SettingsScreen.PlaybackSpeed,
                    SettingsScreen.TextTracks -> currentState.copy(currentScreen = SettingsScreen.Default)
                    else -> currentState
                }
            }

            is PlayerSettingsAction.OnSelectQualitiesClicked -> {
                currentState.copy(currentScreen = SettingsScreen.VideoQuality)
            }

            is PlayerSettingsAction.OnSelectPlaybackSpeedClicked -> {
                currentState.copy(currentScreen = SettingsScreen.PlaybackSpeed)
            }

            is PlayerSettingsAction.OnSelectTextTracksClicked -> {
                currentState.copy(currentScreen = SettingsScreen.TextTracks)
            }

            is PlayerSettingsAction.OnPlaybackSpeedSelected -> {
                // Choosing a speed also leaves the sub-screen, so a following Back on Default has
                // no effect.
                currentState.copy(
                    currentScreen = SettingsScreen.Default,
                    playbackSpeedState = currentState.playbackSpeedState.copy(
                        currentPlaybackSpeed = action.playbackSpeed
                    )
                )
            }

            is PlayerSettingsAction.OnTextTrackSelected -> {
                currentState.copy(
                    currentScreen = SettingsScreen.Default,
                    textTracksState = currentState.textTracksState.copy(
                        currentTextTrack = action.textTrackModel
                    )
                )
            }

            else -> currentState
        }
}
