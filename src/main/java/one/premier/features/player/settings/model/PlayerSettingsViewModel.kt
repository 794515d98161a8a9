/*
 * Holds the player settings screen state as a StateFlow seeded once from launch arguments. The
 * nested Factory uses args.screen to pick which PlayerSettingsState variant to build, pairing the
 * current value with the option list for that selector. It then hands that state to each view
 * model it creates. Only the initial value is set in this class; the state is never reassigned
 * here.
 */
package one.premier.features.player.settings.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerSettingsViewModel(
    initialState: PlayerSettingsState
) : ViewModel() {

    private val state = MutableStateFlow(initialState)

    /**
     * Returns a read-only view, so callers can collect the state but cannot emit into the private
     * MutableStateFlow.
     */
    fun state(): StateFlow<PlayerSettingsState> = state.asStateFlow()

    class Factory(
        args: PlayerSettingsArguments
    ) : ViewModelProvider.Factory {

        // Computed once when the factory is built, so every view model from this factory starts
        // from the same state object. Because the when is an expression, it must cover every
        // screen value. For example, TextTrackSelector copies only currentTextTrack and
        // textTracks, and leaves the quality and speed fields of args unused.
        private val initialState = when (val screen = args.screen) {
            PlayerSettingsScreen.VideoQualitySelector ->
                PlayerSettingsState.VideoQualitySelector(
                    currentVideoQuality = args.currentVideoQuality,
                    videoQualities = args.videoQualities
                )
            PlayerSettingsScreen.PlaybackSpeedSelector ->
                PlayerSettingsState.PlaybackSpeedSelector(
                    currentPlaybackSpeed = args.currentPlaybackSpeed,
                    playbackSpeeds = args.playbackSpeeds
                )
            PlayerSettingsScreen.TextTrackSelector ->
                PlayerSettingsState.TextTrackSelector(
                    currentTextTrack = args.currentTextTrack,
                    textTracks = args.textTracks
                )
        }

        // The factory does not consult modelClass and always builds a PlayerSettingsViewModel; the
        // generic cast only satisfies the signature.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PlayerSettingsViewModel(initialState) as T
        }
    }
}
