/*
 * Computes the settings dialog's next state from each action without side effects. Navigation
 * actions set currentScreen. Track and speed selections store the choice in their nested state and
 * return to Default. Any other action returns the state unchanged. Dialog closing is left to the
 * middleware.
 */
package one.premier.features.player.settings.model

import one.premier.base.redux.api.IReducer

internal class PlayerSettingsReducer : IReducer<PlayerSettingsState, PlayerSettingsAction> {
    override fun reduce(
        state: PlayerSettingsState,
        action: PlayerSettingsAction,
    ): PlayerSettingsState {
        return when (action) {
            is PlayerSettingsAction.OnBackClicked -> {
                // Back from any sub-screen returns to Default. On Default the state is kept, and
                // the middleware decides whether to close.
                when (state.currentScreen) {
                    SettingsScreen.VideoQuality,
                    SettingsScreen.TextTracks,
                    SettingsScreen.PlaybackSpeed, -> state.copy(currentScreen = SettingsScreen.Default)
                    SettingsScreen.Default -> state
                }
            }

            is PlayerSettingsAction.OpenSelectQualityScreen -> state.copy(currentScreen = SettingsScreen.VideoQuality)
            is PlayerSettingsAction.OnSelectPlaybackSpeedClicked -> state.copy(currentScreen = SettingsScreen.PlaybackSpeed)
            is PlayerSettingsAction.OnSelectTextTracksClicked -> state.copy(currentScreen = SettingsScreen.TextTracks)

            is PlayerSettingsAction.OnTextTrackSelected -> state.copy(
                currentScreen = SettingsScreen.Default,
                textTracksState = state.textTracksState.copy(currentTextTrack = action.textTrackModel)
            )

            is PlayerSettingsAction.OnPlaybackSpeedSelected -> state.copy(
                currentScreen = SettingsScreen.Default,
                playbackSpeedState = state.playbackSpeedState.copy(currentPlaybackSpeed = action.playbackSpeed)
            )

            else -> state
        }
    }
}
