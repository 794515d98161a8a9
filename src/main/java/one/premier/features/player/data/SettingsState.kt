/*
 * Immutable player-settings snapshot combining screen, child-profile flag and quality, speed and
 * subtitle sub-states, each defaulted.
 */
package one.premier.features.player.data

data class SettingsState(
    val currentScreen: SettingsScreen = SettingsScreen.Default,
    val isChildProfile: Boolean = false,
    val qualityState: QualityState = QualityState(),
    val playbackSpeedState: PlaybackSpeedState = PlaybackSpeedState(),
    val textTracksState: TextTracksState = TextTracksState(),
)
